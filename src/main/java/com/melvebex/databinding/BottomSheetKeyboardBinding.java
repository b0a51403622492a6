/*
 * Holds typed references to the bottom_sheet_keyboard layout: a LinearLayout root with ten text
 * views under IDs button_0 to button_9 and an ImageView under dlt_btn. The inflate overloads
 * create the layout and pass its root to bind. bind finds each of the eleven views by ID in a
 * fixed order and gives them to the constructor. The first ID with no view ends the search with a
 * NullPointerException naming it.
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

public final class BottomSheetKeyboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * button0 to button9 come from IDs button_0 to button_9; the field names drop the underscore.
   */
  @NonNull
  public final CustomYesPay_SDK_TextView button0;

  @NonNull
  public final CustomYesPay_SDK_TextView button1;

  @NonNull
  public final CustomYesPay_SDK_TextView button2;

  @NonNull
  public final CustomYesPay_SDK_TextView button3;

  @NonNull
  public final CustomYesPay_SDK_TextView button4;

  @NonNull
  public final CustomYesPay_SDK_TextView button5;

  @NonNull
  public final CustomYesPay_SDK_TextView button6;

  @NonNull
  public final CustomYesPay_SDK_TextView button7;

  @NonNull
  public final CustomYesPay_SDK_TextView button8;

  @NonNull
  public final CustomYesPay_SDK_TextView button9;

  /**
   * Bound from ID dlt_btn, and typed as ImageView, unlike the ten CustomYesPay_SDK_TextView fields
   * above.
   */
  @NonNull
  public final ImageView dltBtn;

  public BottomSheetKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomYesPay_SDK_TextView button0, @NonNull CustomYesPay_SDK_TextView button1,
      @NonNull CustomYesPay_SDK_TextView button2, @NonNull CustomYesPay_SDK_TextView button3,
      @NonNull CustomYesPay_SDK_TextView button4, @NonNull CustomYesPay_SDK_TextView button5,
      @NonNull CustomYesPay_SDK_TextView button6, @NonNull CustomYesPay_SDK_TextView button7,
      @NonNull CustomYesPay_SDK_TextView button8, @NonNull CustomYesPay_SDK_TextView button9,
      @NonNull ImageView dltBtn) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.dltBtn = dltBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.button_0;
      CustomYesPay_SDK_TextView button0 = rootView.findViewById(id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      CustomYesPay_SDK_TextView button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      CustomYesPay_SDK_TextView button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      CustomYesPay_SDK_TextView button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      CustomYesPay_SDK_TextView button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      CustomYesPay_SDK_TextView button5 = rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      CustomYesPay_SDK_TextView button6 = rootView.findViewById(id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      CustomYesPay_SDK_TextView button7 = rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      CustomYesPay_SDK_TextView button8 = rootView.findViewById(id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      CustomYesPay_SDK_TextView button9 = rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.dlt_btn;
      ImageView dltBtn = rootView.findViewById(id);
      if (dltBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BottomSheetKeyboardBinding((LinearLayout) rootView, button0, button1, button2,
          button3, button4, button5, button6, button7, button8, button9, dltBtn);
    }
    // Worked case: if button_7 is missing, the search stops there, button_8, button_9 and dlt_btn
    // are never checked, and the message names button_7's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
