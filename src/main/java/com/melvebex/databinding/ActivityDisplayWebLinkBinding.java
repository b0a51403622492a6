/*
 * Binds the activity_display_web_link layout, whose root is a ConstraintLayout that contains a
 * WebView. The root is exposed both as rootView and as main, and bind fails fast if the WebView is
 * missing.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;

public final class ActivityDisplayWebLinkBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final WebView webView;

  public ActivityDisplayWebLinkBinding(ConstraintLayout rootView,
      ConstraintLayout main, WebView webView) {
    this.rootView = rootView;
    this.main = main;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the root by hand, so it is attached at most
    // once. Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_display_web_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayWebLinkBinding bind(@NonNull View rootView) {
    // The root must itself be a ConstraintLayout, otherwise this cast throws; main and rootView
    // end up as the same object.
    ConstraintLayout main = (ConstraintLayout) rootView;

    int id;
    // Leaving the block through break skips the return, and id still holds the view that was not
    // found.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityDisplayWebLinkBinding((ConstraintLayout) rootView, main, webView);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies exactly
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
