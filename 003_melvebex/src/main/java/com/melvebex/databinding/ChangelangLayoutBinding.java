/*
 * Binds the changelang_layout tree: a RelativeLayout root holding two LinearLayouts, a
 * RecyclerView and a text view. inflate creates the tree and passes it to bind, which finds the
 * four views in order. bind then either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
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

  /**
   * Stores the references unchecked; only bind guarantees they are non-null.
   */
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
    // The parent only supplies layout parameters here; attaching happens on the next line, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.changelang_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangelangLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.rcylanglist;
      RecyclerView rcylanglist = rootView.findViewById(id);
      if (rcylanglist == null) {
        break missingId;
      }

      id = R.id.txtChangeLAng;
      CustomYesPay_SDK_TextView txtChangeLAng = rootView.findViewById(id);
      if (txtChangeLAng == null) {
        break missingId;
      }

      return new ChangelangLayoutBinding((RelativeLayout) rootView, lnrCancel, lnrSave, rcylanglist,
          txtChangeLAng);
    }
    // Reached only through a break, with id holding the lookup that returned null; a layout
    // without lnrSave, for example, gives a message ending in id/lnrSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
