/*
 * Binds the custom_spinner_items layout, whose RelativeLayout root holds a single txtname text
 * view. inflate creates the tree, and bind finds txtname or throws a NullPointerException with its
 * resource name if the layout lacks it.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    // The parent, if passed, only supplies LayoutParams, and the explicit addView does the
    // attaching. Setting attachToParent to true therefore needs a non-null parent.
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
      id = R.id.txtname;
      CustomYesPay_SDK_TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // Only one lookup guards this return, so a missing txtname always reports that id. A root
      // that is not a RelativeLayout fails the cast instead.
      return new CustomSpinnerItemsBinding((RelativeLayout) rootView, txtname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
