/*
 * Binds the custom_spinner_items layout, a RelativeLayout root holding a single text view,
 * txtname. inflate builds the tree and passes it to bind, which throws a NullPointerException
 * carrying the id's resource name if txtname is absent.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class CustomSpinnerItemsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomYesPay_SDK_TextView txtname;

  public CustomSpinnerItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomYesPay_SDK_TextView txtname) {
    this.rootView = rootView;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; when attachToParent is true it
    // must be non-null, or the addView call below throws.
    View root = inflater.inflate(R.layout.custom_spinner_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure here always names txtname.
      id = R.id.txtname;
      CustomYesPay_SDK_TextView txtname = rootView.findViewById(id);
      if (txtname == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, or this line throws
      // ClassCastException.
      return new CustomSpinnerItemsBinding((RelativeLayout) rootView, txtname);
    }
    // The id still holds txtname's id, since that is the only way to reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
