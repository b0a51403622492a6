/*
 * Binds the changelang_layout layout. inflate builds the tree and passes its root to bind, which
 * finds the two LinearLayouts, the RecyclerView and the text view by id. bind then wraps them,
 * with the root as a RelativeLayout, in an instance whose public fields expose them. A missing
 * view stops bind with a NullPointerException naming its id.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class ChangelangLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrCancel;

  @NonNull
  public final LinearLayout lnrSave;

  @NonNull
  public final RecyclerView rcylanglist;

  @NonNull
  public final CustomYesPay_SDK_TextView txtChangeLAng;

  public ChangelangLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lnrCancel,
      @NonNull LinearLayout lnrSave, @NonNull RecyclerView rcylanglist,
      @NonNull CustomYesPay_SDK_TextView txtChangeLAng) {
    this.rootView = rootView;
    this.lnrCancel = lnrCancel;
    this.lnrSave = lnrSave;
    this.rcylanglist = rcylanglist;
    this.txtChangeLAng = txtChangeLAng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangelangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangelangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams here. Attaching happens through
    // addView, so setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.changelang_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks lnrCancel, lnrSave, rcylanglist and txtChangeLAng in that order. The first one not
   * found ends the labelled block early, leaving id on that entry for the message below.
   */
  @NonNull
  public static ChangelangLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.rcylanglist;
      RecyclerView rcylanglist = ViewBindings.findChildViewById(rootView, id);
      if (rcylanglist == null) {
        break missingId;
      }

      id = R.id.txtChangeLAng;
      CustomYesPay_SDK_TextView txtChangeLAng = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeLAng == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. bind sets no adapter on
      // rcylanglist, so that is left to the caller.
      return new ChangelangLayoutBinding((RelativeLayout) rootView, lnrCancel, lnrSave, rcylanglist,
          txtChangeLAng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
