/*
 * Wraps the language list item layout so callers get its radio button, two containers and two text
 * views as typed final fields instead of looking them up by id each time. Both inflate overloads
 * inflate R.layout.langlist_items_layout, optionally add it to a parent, and pass the root to
 * bind. bind looks up the five required children in a fixed order and builds the binding only when
 * all of them are found. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class LanglistItemsLayoutBinding implements ViewBinding {
  /**
   * The view that was handed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RelativeLayout rltbackground;

  @NonNull
  public final LinearLayout rltmain;

  @NonNull
  public final CustomYesPay_SDK_TextView txtlangname;

  @NonNull
  public final CustomYesPay_SDK_TextView txttranslatedlangname;

  public LanglistItemsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioButton, @NonNull RelativeLayout rltbackground,
      @NonNull LinearLayout rltmain, @NonNull CustomYesPay_SDK_TextView txtlangname,
      @NonNull CustomYesPay_SDK_TextView txttranslatedlangname) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.rltbackground = rltbackground;
    this.rltmain = rltmain;
    this.txtlangname = txtlangname;
    this.txttranslatedlangname = txttranslatedlangname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanglistItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanglistItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attach is always false here, and any attaching is
    // done by the addView call below; calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.langlist_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanglistItemsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id holding
    // exactly the first child that was not found, e.g. rltmain when radioButton and rltbackground
    // exist.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rltbackground;
      RelativeLayout rltbackground = ViewBindings.findChildViewById(rootView, id);
      if (rltbackground == null) {
        break missingId;
      }

      id = R.id.rltmain;
      LinearLayout rltmain = ViewBindings.findChildViewById(rootView, id);
      if (rltmain == null) {
        break missingId;
      }

      id = R.id.txtlangname;
      CustomYesPay_SDK_TextView txtlangname = ViewBindings.findChildViewById(rootView, id);
      if (txtlangname == null) {
        break missingId;
      }

      id = R.id.txttranslatedlangname;
      CustomYesPay_SDK_TextView txttranslatedlangname = ViewBindings.findChildViewById(rootView, id);
      if (txttranslatedlangname == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LanglistItemsLayoutBinding((RelativeLayout) rootView, radioButton, rltbackground,
          rltmain, txtlangname, txttranslatedlangname);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
