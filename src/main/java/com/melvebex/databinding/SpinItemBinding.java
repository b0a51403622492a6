/*
 * Wraps the spin_item layout, whose root is a single TextView with no children to look up.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvebex.R;

public final class SpinItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SpinItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching later via addView keeps root as the TextView itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.spin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinItemBinding bind(@NonNull View rootView) {
    // bind has no child IDs to check, so a null root is the only failure it reports by name; a
    // root that is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinItemBinding((TextView) rootView);
  }
}
