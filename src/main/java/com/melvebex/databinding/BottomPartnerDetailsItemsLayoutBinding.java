/*
 * Holds typed references to the children of the bottom_partner_details_items_layout layout: two
 * text views and the root under two names. inflate delegates to bind. bind finds the two text
 * views by id, builds the holder, or throws with the name of the first one missing.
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

public final class BottomPartnerDetailsItemsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root itself, not from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rltmain;

  @NonNull
  public final CustomYesPay_SDK_TextView txttittle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtvalue;

  public BottomPartnerDetailsItemsLayoutBinding(@NonNull RelativeLayout rootView,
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

  /**
   * The single-argument form inflates without a parent or attaching.
   */
  @NonNull
  public static BottomPartnerDetailsItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPartnerDetailsItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_partner_details_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPartnerDetailsItemsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself stands in for rltmain, so there is no lookup and no null check. The cast
      // runs first, so a root that is not a RelativeLayout throws ClassCastException before either
      // text view is looked up.
      RelativeLayout rltmain = (RelativeLayout) rootView;

      // txttittle is checked before txtvalue, so if both ids are absent the message names
      // txttittle.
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

      // rootView is passed twice, once as the root and once as rltmain, so both fields refer to
      // the same RelativeLayout.
      return new BottomPartnerDetailsItemsLayoutBinding((RelativeLayout) rootView, rltmain,
          txttittle, txtvalue);
    }
    // Only reachable through a break, with id naming the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
