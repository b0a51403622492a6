/*
 * Gives typed access to the toast_layout views: a LinearLayout root holding an ImageView and a
 * CustomYesPay_SDK_TextView. inflate builds the layout and calls bind, which finds image and text
 * by ID and throws naming the first missing one.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomYesPay_SDK_TextView text;

  /**
   * Holds the same object as rootView, since bind takes it from the root instead of a lookup.
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  public ToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull CustomYesPay_SDK_TextView text, @NonNull LinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the LinearLayout itself; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Only image and text can fail. Example: if image exists but text does not, id is R.id.text at
    // the break and the exception names it.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      CustomYesPay_SDK_TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Cast of the root, not a lookup, so it needs no null check; the root must be a
      // LinearLayout.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      return new ToastLayoutBinding((LinearLayout) rootView, image, text, toastLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
