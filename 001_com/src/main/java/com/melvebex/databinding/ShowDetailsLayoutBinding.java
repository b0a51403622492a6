/*
 * Wraps the details screen layout, which holds two images, two clickable containers, two text
 * views, a plain View and a WebView, as typed final fields. inflate inflates
 * R.layout.show_details_layout, attaches it only on request, and hands the root to bind. bind
 * looks up the eight required children in a fixed order and constructs the binding only when every
 * one is present. Otherwise it reports the first absent id through a NullPointerException.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class ShowDetailsLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns this same instance.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by R.id.img_cross, whose name differs from the field name.
   */
  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imglogo;

  @NonNull
  public final LinearLayout lnrCancel;

  @NonNull
  public final LinearLayout lnrSave;

  @NonNull
  public final CustomYesPay_SDK_TextView txtContains;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderTittile;

  /**
   * A plain View with no narrower type, so callers get only View methods on it.
   */
  @NonNull
  public final View view;

  @NonNull
  public final WebView webView;

  public ShowDetailsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCross,
      @NonNull ImageView imglogo, @NonNull LinearLayout lnrCancel, @NonNull LinearLayout lnrSave,
      @NonNull CustomYesPay_SDK_TextView txtContains,
      @NonNull CustomYesPay_SDK_TextView txtHeaderTittile, @NonNull View view,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.imglogo = imglogo;
    this.lnrCancel = lnrCancel;
    this.lnrSave = lnrSave;
    this.txtContains = txtContains;
    this.txtHeaderTittile = txtHeaderTittile;
    this.view = view;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must place the returned root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true; the explicit addView below does
    // that, and it would throw NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.show_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it identifies the first missing
    // child; for example, if imgCross and imglogo are found but lnrCancel is not, id ends as
    // R.id.lnrCancel and later children are never searched.
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.imglogo;
      ImageView imglogo = ViewBindings.findChildViewById(rootView, id);
      if (imglogo == null) {
        break missingId;
      }

      id = R.id.lnrCancel;
      LinearLayout lnrCancel = ViewBindings.findChildViewById(rootView, id);
      if (lnrCancel == null) {
        break missingId;
      }

      id = R.id.lnrSave;
      LinearLayout lnrSave = ViewBindings.findChildViewById(rootView, id);
      if (lnrSave == null) {
        break missingId;
      }

      id = R.id.txtContains;
      CustomYesPay_SDK_TextView txtContains = ViewBindings.findChildViewById(rootView, id);
      if (txtContains == null) {
        break missingId;
      }

      id = R.id.txtHeaderTittile;
      CustomYesPay_SDK_TextView txtHeaderTittile = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTittile == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; a root that is not a RelativeLayout
      // makes this cast throw ClassCastException.
      return new ShowDetailsLayoutBinding((RelativeLayout) rootView, imgCross, imglogo, lnrCancel,
          lnrSave, txtContains, txtHeaderTittile, view, webView);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
