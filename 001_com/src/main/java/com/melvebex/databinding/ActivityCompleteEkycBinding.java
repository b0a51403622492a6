/*
 * Gives typed access to the views of the activity_complete_ekyc layout, so callers do not have to
 * look each one up again. A caller can use either inflate overload, which always ends in bind, or
 * pass an already inflated tree straight to bind. bind looks up eighteen child views by id in a
 * fixed order. It builds the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException that names the first id not found. All fields are final, and getRoot
 * returns the RelativeLayout at the top of the tree.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;
import com.melvebex.Utils.KeyboardView;

public final class ActivityCompleteEkycBinding implements ViewBinding {
  /**
   * Set once by the constructor and returned by getRoot; every other field is a view found beneath
   * this one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each field's type must match the element declared in the layout, because bind assigns each
   * lookup result to a variable of this type and a mismatch fails there with ClassCastException.
   */
  @NonNull
  public final Button btnProcced;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edtAadharNo;

  @NonNull
  public final ImageView imglanguage;

  @NonNull
  public final KeyboardView keyboard;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnraadhaar;

  @NonNull
  public final CardView lnrbottom;

  @NonNull
  public final LinearLayout lnrlanguage;

  @NonNull
  public final LinearLayout lnrtransactionType;

  @NonNull
  public final RecyclerView rcyaadhaarconsenttext;

  @NonNull
  public final RelativeLayout rltbgmain;

  @NonNull
  public final LinearLayout rlttop;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtaadharnumbertittle;

  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtconsent;

  @NonNull
  public final CustomYesPay_SDK_TextView txtlanguage;

  /**
   * Stores the arguments without checking them; only bind ensures that each one is non-null, so a
   * direct caller must supply real views itself.
   */
  public ActivityCompleteEkycBinding(@NonNull RelativeLayout rootView, @NonNull Button btnProcced,
      @NonNull CheckBox checkbox, @NonNull EditText edtAadharNo,
      @NonNull ImageView imglanguage, @NonNull KeyboardView keyboard, @NonNull LinearLayout lnrNo,
      @NonNull LinearLayout lnraadhaar, @NonNull CardView lnrbottom,
      @NonNull LinearLayout lnrlanguage, @NonNull LinearLayout lnrtransactionType,
      @NonNull RecyclerView rcyaadhaarconsenttext, @NonNull RelativeLayout rltbgmain,
      @NonNull LinearLayout rlttop, @NonNull CustomYesPay_SDK_TextView txtHeaderText,
      @NonNull CustomYesPay_SDK_TextView txtaadharnumbertittle, @NonNull TextView txtcancel,
      @NonNull CustomYesPay_SDK_TextView txtconsent, @NonNull CustomYesPay_SDK_TextView txtlanguage) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.checkbox = checkbox;
    this.edtAadharNo = edtAadharNo;
    this.imglanguage = imglanguage;
    this.keyboard = keyboard;
    this.lnrNo = lnrNo;
    this.lnraadhaar = lnraadhaar;
    this.lnrbottom = lnrbottom;
    this.lnrlanguage = lnrlanguage;
    this.lnrtransactionType = lnrtransactionType;
    this.rcyaadhaarconsenttext = rcyaadhaarconsenttext;
    this.rltbgmain = rltbgmain;
    this.rlttop = rlttop;
    this.txtHeaderText = txtHeaderText;
    this.txtaadharnumbertittle = txtaadharnumbertittle;
    this.txtcancel = txtcancel;
    this.txtconsent = txtconsent;
    this.txtlanguage = txtlanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteEkycBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still uses a non-null parent to build the
    // root's layout params; attaching by hand below keeps the inflated layout's own root as the
    // value handed to bind, rather than the parent.
    View root = inflater.inflate(R.layout.activity_complete_ekyc, parent, false);
    // attachToParent true requires a non-null parent; the one-argument overload passes false, so
    // it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteEkycBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: if both
      // checkbox and txtconsent are missing, the block exits at checkbox with id still holding
      // R.id.checkbox.
      id = R.id.btnProcced;
      Button btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edtAadharNo;
      EditText edtAadharNo = ViewBindings.findChildViewById(rootView, id);
      if (edtAadharNo == null) {
        break missingId;
      }

      id = R.id.imglanguage;
      ImageView imglanguage = ViewBindings.findChildViewById(rootView, id);
      if (imglanguage == null) {
        break missingId;
      }

      id = R.id.keyboard;
      KeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = ViewBindings.findChildViewById(rootView, id);
      if (lnrNo == null) {
        break missingId;
      }

      id = R.id.lnraadhaar;
      LinearLayout lnraadhaar = ViewBindings.findChildViewById(rootView, id);
      if (lnraadhaar == null) {
        break missingId;
      }

      id = R.id.lnrbottom;
      CardView lnrbottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrbottom == null) {
        break missingId;
      }

      id = R.id.lnrlanguage;
      LinearLayout lnrlanguage = ViewBindings.findChildViewById(rootView, id);
      if (lnrlanguage == null) {
        break missingId;
      }

      // The resource id is lnrtransaction_type, not the field's spelling, so the layout must
      // declare it under that name.
      id = R.id.lnrtransaction_type;
      LinearLayout lnrtransactionType = ViewBindings.findChildViewById(rootView, id);
      if (lnrtransactionType == null) {
        break missingId;
      }

      id = R.id.rcyaadhaarconsenttext;
      RecyclerView rcyaadhaarconsenttext = ViewBindings.findChildViewById(rootView, id);
      if (rcyaadhaarconsenttext == null) {
        break missingId;
      }

      id = R.id.rltbgmain;
      RelativeLayout rltbgmain = ViewBindings.findChildViewById(rootView, id);
      if (rltbgmain == null) {
        break missingId;
      }

      id = R.id.rlttop;
      LinearLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.txtHeaderText;
      CustomYesPay_SDK_TextView txtHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderText == null) {
        break missingId;
      }

      id = R.id.txtaadharnumbertittle;
      CustomYesPay_SDK_TextView txtaadharnumbertittle = ViewBindings.findChildViewById(rootView, id);
      if (txtaadharnumbertittle == null) {
        break missingId;
      }

      id = R.id.txtcancel;
      TextView txtcancel = ViewBindings.findChildViewById(rootView, id);
      if (txtcancel == null) {
        break missingId;
      }

      id = R.id.txtconsent;
      CustomYesPay_SDK_TextView txtconsent = ViewBindings.findChildViewById(rootView, id);
      if (txtconsent == null) {
        break missingId;
      }

      id = R.id.txtlanguage;
      CustomYesPay_SDK_TextView txtlanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtlanguage == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null; the cast requires the layout's
      // root to be a RelativeLayout, otherwise a ClassCastException is thrown here instead of a
      // missing-view error.
      return new ActivityCompleteEkycBinding((RelativeLayout) rootView, btnProcced, checkbox,
          edtAadharNo, imglanguage, keyboard, lnrNo, lnraadhaar, lnrbottom, lnrlanguage,
          lnrtransactionType, rcyaadhaarconsenttext, rltbgmain, rlttop, txtHeaderText,
          txtaadharnumbertittle, txtcancel, txtconsent, txtlanguage);
    }
    // Turns the numeric id into its package-qualified resource name for the message, e.g.
    // "com.melvebex:id/txtconsent" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field, matching the
    // NonNull annotations on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
