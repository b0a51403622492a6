/*
 * Holds direct references to the child views of the aadhar consent item layout, so callers skip
 * repeated lookups. inflate builds the view tree and passes its root to bind, which finds each
 * child by id in a fixed order. The first id not found aborts with an exception naming it, so a
 * returned binding has every field set.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvebex.R;

public final class AadharConsentItemsLayoutBinding implements ViewBinding {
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

  @NonNull
  public final TextView txtconsent;

  public AadharConsentItemsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView imgSpeaker, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnrCheckBox, @NonNull LinearLayout lnrWebView,
      @NonNull TextView txtconsent) {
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
  public static AadharConsentItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AadharConsentItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. parent only supplies layout params, and
    // attaching is done below so the layout's own root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.aadhar_consent_items_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AadharConsentItemsLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each break jumps past the constructor to the error code after this labeled block.
    missingId: {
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
      TextView txtconsent = rootView.findViewById(id);
      if (txtconsent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new AadharConsentItemsLayoutBinding((RelativeLayout) rootView, checkbox, imgSpeaker,
          lnr1, lnrCheckBox, lnrWebView, txtconsent);
    }
    // For example, if imgSpeaker is absent, id still holds R.id.imgSpeaker and the message ends
    // with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
