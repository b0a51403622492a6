/*
 * Gives typed access to the show_details_layout views under a RelativeLayout root: two ImageViews,
 * two LinearLayouts, two CustomYesPay_SDK_TextView children, a plain View and a WebView. inflate
 * creates the layout and passes it to bind, which can also be used on an existing view. bind
 * resolves the eight children by ID in declaration order and throws on the first absent one, so
 * any returned instance has every field non-null.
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

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class ShowDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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
   * Typed only as View, so callers get no subclass methods without a cast.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; addView below attaches the root,
    // which keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.show_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailsLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Example: if every view up to txtHeaderTittile exists but the child with ID view does not, id
    // holds R.id.view at the break, the message names it, and webView is never searched.
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = rootView.findViewById(id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.imglogo;
      ImageView imglogo = rootView.findViewById(id);
      if (imglogo == null) {
        break missingId;
      }

      id = R.id.lnrCancel;
      LinearLayout lnrCancel = rootView.findViewById(id);
      if (lnrCancel == null) {
        break missingId;
      }

      id = R.id.lnrSave;
      LinearLayout lnrSave = rootView.findViewById(id);
      if (lnrSave == null) {
        break missingId;
      }

      id = R.id.txtContains;
      CustomYesPay_SDK_TextView txtContains = rootView.findViewById(id);
      if (txtContains == null) {
        break missingId;
      }

      id = R.id.txtHeaderTittile;
      CustomYesPay_SDK_TextView txtHeaderTittile = rootView.findViewById(id);
      if (txtHeaderTittile == null) {
        break missingId;
      }

      id = R.id.view;
      // Since the target type is View, any view carrying this ID satisfies the lookup regardless
      // of its class.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the RelativeLayout cast still
      // throws if the bound root has another type.
      return new ShowDetailsLayoutBinding((RelativeLayout) rootView, imgCross, imglogo, lnrCancel,
          lnrSave, txtContains, txtHeaderTittile, view, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
