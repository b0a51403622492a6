/*
 * Gives typed access to the partner_details_items_layout views: a RelativeLayout root, a
 * LinearLayout, and the txttittle and txtvalue CustomYesPay_SDK_TextView children. inflate builds
 * the layout and hands it to bind, which checks three IDs and throws naming the first missing one.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class PartnerDetailsItemsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrmain;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout rltmain;

  @NonNull
  public final CustomYesPay_SDK_TextView txttittle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtvalue;

  public PartnerDetailsItemsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnrmain, @NonNull RelativeLayout rltmain,
      @NonNull CustomYesPay_SDK_TextView txttittle, @NonNull CustomYesPay_SDK_TextView txtvalue) {
    this.rootView = rootView;
    this.lnrmain = lnrmain;
    this.rltmain = rltmain;
    this.txttittle = txttittle;
    this.txtvalue = txtvalue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerDetailsItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerDetailsItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which bind requires; an
    // optional parent still supplies its layout params.
    View root = inflater.inflate(R.layout.partner_details_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerDetailsItemsLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Only lnrmain, txttittle and txtvalue can fail here. Example: if lnrmain exists but txttittle
    // does not, id is R.id.txttittle at the break and the message names it; txtvalue is not
    // checked.
    missingId: {
      id = R.id.lnrmain;
      LinearLayout lnrmain = rootView.findViewById(id);
      if (lnrmain == null) {
        break missingId;
      }

      // The root doubles as rltmain, so no lookup or null check is needed and id keeps its
      // previous value.
      RelativeLayout rltmain = (RelativeLayout) rootView;

      id = R.id.txttittle;
      CustomYesPay_SDK_TextView txttittle = rootView.findViewById(id);
      if (txttittle == null) {
        break missingId;
      }

      id = R.id.txtvalue;
      CustomYesPay_SDK_TextView txtvalue = rootView.findViewById(id);
      if (txtvalue == null) {
        break missingId;
      }

      return new PartnerDetailsItemsLayoutBinding((RelativeLayout) rootView, lnrmain, rltmain,
          txttittle, txtvalue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
