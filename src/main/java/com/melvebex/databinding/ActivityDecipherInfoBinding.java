/*
 * Binds the activity_decipher_info layout and exposes only its root as a RelativeLayout, because
 * no child views are bound; inflate builds the tree and bind wraps it.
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

public final class ActivityDecipherInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityDecipherInfoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecipherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecipherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens on the next lines so
    // the layout root itself is bound.
    View root = inflater.inflate(R.layout.activity_decipher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecipherInfoBinding bind(@NonNull View rootView) {
    // No child lookups run that could fail first, so this explicit check is what rejects a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDecipherInfoBinding((RelativeLayout) rootView);
  }
}
