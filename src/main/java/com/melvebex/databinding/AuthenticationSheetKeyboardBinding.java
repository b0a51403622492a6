/*
 * Holds typed references to the children of the authentication_sheet_keyboard layout: ten digit
 * views, button0 to button9, and an ImageView, dltBtn. The inflate overloads inflate the layout
 * and delegate to bind. bind finds each child by id in a fixed order and either builds the holder
 * or throws, naming the first id that is absent. The layout root must be a LinearLayout, and
 * getRoot returns it unchanged.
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

public final class AuthenticationSheetKeyboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The ten digit fields share one type, and each name matches its id: button0 is bound from
   * button_0, and so on through button9 from button_9.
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
   * The only non-text child; it is checked last, so it is reported only when every digit view is
   * present.
   */
  @NonNull
  public final ImageView dltBtn;

  /**
   * Assigns references without runtime null checks; bind is the path that guarantees all of them
   * are present.
   */
  public AuthenticationSheetKeyboardBinding(@NonNull LinearLayout rootView,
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
  public static AuthenticationSheetKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationSheetKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; attaching happens only through addView below,
    // and only when requested.
    View root = inflater.inflate(R.layout.authentication_sheet_keyboard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationSheetKeyboardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the error path with id still set to that view's id. For example,
    // if button_0 to button_4 exist but button_5 is absent, the message names button_5, and
    // buttons 6 to 9 and dlt_btn are not checked.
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

      // The root is cast to LinearLayout only after all eleven lookups succeed, so a wrong root
      // type shows up as ClassCastException, not as a missing id.
      return new AuthenticationSheetKeyboardBinding((LinearLayout) rootView, button0, button1,
          button2, button3, button4, button5, button6, button7, button8, button9, dltBtn);
    }
    // getResourceName turns the failed numeric id into its qualified package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
