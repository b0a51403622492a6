/*
 * Gives typed access to the langlist_items_layout views: a RelativeLayout root with two
 * LinearLayouts, a radio button, an inner RelativeLayout, a further LinearLayout and two
 * CustomYesPay_SDK_TextView children. inflate builds that layout and forwards it to bind. bind
 * resolves all seven children by ID in a fixed order and throws on the first that is absent, so a
 * returned instance never holds a null field.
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

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class LanglistItemsLayoutBinding implements ViewBinding {
  /**
   * The bound view itself, cast to RelativeLayout in bind; it is not looked up by ID, so it never
   * triggers the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrAllow;

  @NonNull
  public final LinearLayout lnrExist;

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
      @NonNull LinearLayout lnrAllow, @NonNull LinearLayout lnrExist,
      @NonNull RadioButton radioButton, @NonNull RelativeLayout rltbackground,
      @NonNull LinearLayout rltmain, @NonNull CustomYesPay_SDK_TextView txtlangname,
      @NonNull CustomYesPay_SDK_TextView txttranslatedlangname) {
    this.rootView = rootView;
    this.lnrAllow = lnrAllow;
    this.lnrExist = lnrExist;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanglistItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens below
    // so root stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.langlist_items_layout, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanglistItemsLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first null jumps past the return. Example: with lnr_allow
    // and lnr_exist present but radioButton absent, id ends as R.id.radioButton and the exception
    // names it, while rltbackground and the rest are never searched.
    missingId: {
      id = R.id.lnr_allow;
      LinearLayout lnrAllow = rootView.findViewById(id);
      if (lnrAllow == null) {
        break missingId;
      }

      id = R.id.lnr_exist;
      LinearLayout lnrExist = rootView.findViewById(id);
      if (lnrExist == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rltbackground;
      RelativeLayout rltbackground = rootView.findViewById(id);
      if (rltbackground == null) {
        break missingId;
      }

      id = R.id.rltmain;
      // Looked up as a LinearLayout, separate from both the root and rltbackground, which are
      // RelativeLayouts.
      LinearLayout rltmain = rootView.findViewById(id);
      if (rltmain == null) {
        break missingId;
      }

      id = R.id.txtlangname;
      CustomYesPay_SDK_TextView txtlangname = rootView.findViewById(id);
      if (txtlangname == null) {
        break missingId;
      }

      id = R.id.txttranslatedlangname;
      CustomYesPay_SDK_TextView txttranslatedlangname = rootView.findViewById(id);
      if (txttranslatedlangname == null) {
        break missingId;
      }

      return new LanglistItemsLayoutBinding((RelativeLayout) rootView, lnrAllow, lnrExist,
          radioButton, rltbackground, rltmain, txtlangname, txttranslatedlangname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
