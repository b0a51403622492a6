/*
 * Binds the customer_consent_items_layout tree: a RelativeLayout root with a CheckBox, an
 * ImageView, three LinearLayouts and a WebView. inflate builds the tree and passes it to bind.
 * bind finds the six views in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first missing id. A binding from bind therefore holds only
 * non-null views.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvebex.R;

public final class CustomerConsentItemsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnrCheckBox;

  @NonNull
  public final LinearLayout lnrWebView;

  /**
   * Despite its txt prefix this is a WebView, so callers load content into it rather than set
   * text.
   */
  @NonNull
  public final WebView txtconsent;

  /**
   * Stores the references unchecked; only bind guarantees non-null values.
   */
  public CustomerConsentItemsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView imgSpeaker, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnrCheckBox, @NonNull LinearLayout lnrWebView,
      @NonNull WebView txtconsent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgSpeaker = imgSpeaker;
    this.lnr1 = lnr1;
    this.lnrCheckBox = lnrCheckBox;
    this.lnrWebView = lnrWebView;
    this.txtconsent = txtconsent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerConsentItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerConsentItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout parameters; attaching, when requested,
    // happens below and throws if parent is null.
    View root = inflater.inflate(R.layout.customer_consent_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerConsentItemsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label's block ends in a return, so the throw after it runs only when a lookup breaks out
    // with id set to the missing view.
    missingId: {
      // Lookups run in this order, so if both checkbox and lnr1 were missing, only checkbox would
      // be named in the exception.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imgSpeaker;
      ImageView imgSpeaker = rootView.findViewById(id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = rootView.findViewById(id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox;
      LinearLayout lnrCheckBox = rootView.findViewById(id);
      if (lnrCheckBox == null) {
        break missingId;
      }

      id = R.id.lnrWebView;
      LinearLayout lnrWebView = rootView.findViewById(id);
      if (lnrWebView == null) {
        break missingId;
      }

      id = R.id.txtconsent;
      WebView txtconsent = rootView.findViewById(id);
      if (txtconsent == null) {
        break missingId;
      }

      // Several arguments are LinearLayouts, so their order must match the constructor's
      // parameters exactly or views would land in the wrong fields without a compile error.
      return new CustomerConsentItemsLayoutBinding((RelativeLayout) rootView, checkbox, imgSpeaker,
          lnr1, lnrCheckBox, lnrWebView, txtconsent);
    }
    // getResourceName gives the full name of the failing id, such as one ending in id/txtconsent,
    // for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
