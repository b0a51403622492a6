/*
 * Binds the error_dialog layout, whose root is a LinearLayout, not the RelativeLayout used by the
 * other bindings here, holding one TextView, txtdata. inflate builds the tree, and bind finds
 * txtdata or throws a NullPointerException naming its id.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;

public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtdata;

  public ErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtdata) {
    this.rootView = rootView;
    this.txtdata = txtdata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtdata;
      TextView txtdata = ViewBindings.findChildViewById(rootView, id);
      if (txtdata == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind throws a ClassCastException if called on a tree whose
      // root is another layout type.
      return new ErrorDialogBinding((LinearLayout) rootView, txtdata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
