/*
 * Binds one bottom_sheet_partner_details_items_layout row, a RelativeLayout with two text views
 * under IDs txttittle and txtvalue. bind uses the root itself as rltmain instead of looking it up.
 * It then requires both text views and throws a NullPointerException naming the first that is
 * missing.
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

public final class BottomSheetPartnerDetailsItemsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the one cast root to both.
   */
  @NonNull
  public final RelativeLayout rltmain;

  @NonNull
  public final CustomYesPay_SDK_TextView txttittle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtvalue;

  public BottomSheetPartnerDetailsItemsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rltmain, @NonNull CustomYesPay_SDK_TextView txttittle,
      @NonNull CustomYesPay_SDK_TextView txtvalue) {
    this.rootView = rootView;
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
  public static BottomSheetPartnerDetailsItemsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPartnerDetailsItemsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_partner_details_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPartnerDetailsItemsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as rltmain with no ID lookup, so a root that is not a RelativeLayout
      // throws ClassCastException here, before either text view is checked.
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

      // Reached only when both txttittle and txtvalue were found; the root is passed twice, once
      // as rootView and once as rltmain.
      return new BottomSheetPartnerDetailsItemsLayoutBinding((RelativeLayout) rootView, rltmain,
          txttittle, txtvalue);
    }
    // Only a missing txttittle or txtvalue leads here, and id holds whichever of the two failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
