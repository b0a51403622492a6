/*
 * Gives typed access to the views of the activity_get_encrypted_debit_card layout, so callers can
 * reach them directly. Both inflate overloads inflate that layout and hand the result to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up twenty-four child views by
 * id in a fixed order, among them two SlideToActView sliders and two DebitcardKeyboard views. It
 * constructs the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException that names the first id not found. All fields are final, and getRoot
 * returns the RelativeLayout root.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;
import com.melvebex.Utils.DebitcardKeyboard;

public final class ActivityGetEncryptedDebitCardBinding implements ViewBinding {
  /**
   * Set once by the constructor and returned by getRoot; all other fields are views found below
   * it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a LinearLayout, so the layout element with this id must be a LinearLayout or a
   * subclass; bind's assignment to this type otherwise fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnProcced;

  @NonNull
  public final EditText edtdebitcardno;

  @NonNull
  public final EditText edtexpirydate;

  /**
   * One of two SlideToActView fields; bind requires both example and sldeswipetoconfirm to be
   * present.
   */
  @NonNull
  public final SlideToActView example;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgvector;

  /**
   * keyboard and keyboard2 are separate DebitcardKeyboard views, each found under its own id.
   */
  @NonNull
  public final DebitcardKeyboard keyboard;

  @NonNull
  public final DebitcardKeyboard keyboard2;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnrOtpMode;

  @NonNull
  public final LinearLayout lnrbottom;

  @NonNull
  public final LinearLayout lnrtransactionType;

  @NonNull
  public final RadioButton rdEmail;

  @NonNull
  public final RadioButton rdMobile;

  @NonNull
  public final RelativeLayout rltslider;

  /**
   * A RelativeLayout in this layout, whereas the eKYC binding's rlttop is a LinearLayout; each
   * binding follows the types in its own layout.
   */
  @NonNull
  public final RelativeLayout rlttop;

  @NonNull
  public final LinearLayout rlttopmpin;

  @NonNull
  public final SlideToActView sldeswipetoconfirm;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderTittle;

  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtcardnumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txttxnType;

  /**
   * Assigns the arguments as given with no null checks; bind is the path that guarantees each view
   * exists, so direct callers carry that duty themselves.
   */
  public ActivityGetEncryptedDebitCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnProcced, @NonNull EditText edtdebitcardno,
      @NonNull EditText edtexpirydate, @NonNull SlideToActView example,
      @NonNull ImageView imgCross, @NonNull ImageView imgvector,
      @NonNull DebitcardKeyboard keyboard, @NonNull DebitcardKeyboard keyboard2,
      @NonNull LinearLayout lnr1, @NonNull LinearLayout lnrNo, @NonNull LinearLayout lnrOtpMode,
      @NonNull LinearLayout lnrbottom, @NonNull LinearLayout lnrtransactionType,
      @NonNull RadioButton rdEmail, @NonNull RadioButton rdMobile,
      @NonNull RelativeLayout rltslider, @NonNull RelativeLayout rlttop,
      @NonNull LinearLayout rlttopmpin, @NonNull SlideToActView sldeswipetoconfirm,
      @NonNull CustomYesPay_SDK_TextView txtHeaderText,
      @NonNull CustomYesPay_SDK_TextView txtHeaderTittle, @NonNull TextView txtcancel,
      @NonNull CustomYesPay_SDK_TextView txtcardnumber,
      @NonNull CustomYesPay_SDK_TextView txttxnType) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.edtdebitcardno = edtdebitcardno;
    this.edtexpirydate = edtexpirydate;
    this.example = example;
    this.imgCross = imgCross;
    this.imgvector = imgvector;
    this.keyboard = keyboard;
    this.keyboard2 = keyboard2;
    this.lnr1 = lnr1;
    this.lnrNo = lnrNo;
    this.lnrOtpMode = lnrOtpMode;
    this.lnrbottom = lnrbottom;
    this.lnrtransactionType = lnrtransactionType;
    this.rdEmail = rdEmail;
    this.rdMobile = rdMobile;
    this.rltslider = rltslider;
    this.rlttop = rlttop;
    this.rlttopmpin = rlttopmpin;
    this.sldeswipetoconfirm = sldeswipetoconfirm;
    this.txtHeaderText = txtHeaderText;
    this.txtHeaderTittle = txtHeaderTittle;
    this.txtcancel = txtcancel;
    this.txtcardnumber = txtcardnumber;
    this.txttxnType = txttxnType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetEncryptedDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetEncryptedDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that the inflater returns the layout's own root; if attachment
    // is requested, it is done separately below.
    View root = inflater.inflate(R.layout.activity_get_encrypted_debit_card, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetEncryptedDebitCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first null stops the chain: if both edtexpirydate and
      // keyboard2 are absent, id still holds R.id.edtexpirydate when the block exits, so only that
      // view is reported.
      id = R.id.btnProcced;
      LinearLayout btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.edtdebitcardno;
      EditText edtdebitcardno = ViewBindings.findChildViewById(rootView, id);
      if (edtdebitcardno == null) {
        break missingId;
      }

      id = R.id.edtexpirydate;
      EditText edtexpirydate = ViewBindings.findChildViewById(rootView, id);
      if (edtexpirydate == null) {
        break missingId;
      }

      id = R.id.example;
      SlideToActView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      // The resource id is img_cross while the field is imgCross, so the layout must declare the
      // underscored name.
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.imgvector;
      ImageView imgvector = ViewBindings.findChildViewById(rootView, id);
      if (imgvector == null) {
        break missingId;
      }

      id = R.id.keyboard;
      DebitcardKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.keyboard2;
      DebitcardKeyboard keyboard2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard2 == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = ViewBindings.findChildViewById(rootView, id);
      if (lnrNo == null) {
        break missingId;
      }

      id = R.id.lnrOtpMode;
      LinearLayout lnrOtpMode = ViewBindings.findChildViewById(rootView, id);
      if (lnrOtpMode == null) {
        break missingId;
      }

      id = R.id.lnrbottom;
      LinearLayout lnrbottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrbottom == null) {
        break missingId;
      }

      // As in the eKYC binding, the id carries an underscore, lnrtransaction_type, unlike the
      // field name.
      id = R.id.lnrtransaction_type;
      LinearLayout lnrtransactionType = ViewBindings.findChildViewById(rootView, id);
      if (lnrtransactionType == null) {
        break missingId;
      }

      id = R.id.rdEmail;
      RadioButton rdEmail = ViewBindings.findChildViewById(rootView, id);
      if (rdEmail == null) {
        break missingId;
      }

      id = R.id.rdMobile;
      RadioButton rdMobile = ViewBindings.findChildViewById(rootView, id);
      if (rdMobile == null) {
        break missingId;
      }

      id = R.id.rltslider;
      RelativeLayout rltslider = ViewBindings.findChildViewById(rootView, id);
      if (rltslider == null) {
        break missingId;
      }

      id = R.id.rlttop;
      RelativeLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.rlttopmpin;
      LinearLayout rlttopmpin = ViewBindings.findChildViewById(rootView, id);
      if (rlttopmpin == null) {
        break missingId;
      }

      id = R.id.sldeswipetoconfirm;
      SlideToActView sldeswipetoconfirm = ViewBindings.findChildViewById(rootView, id);
      if (sldeswipetoconfirm == null) {
        break missingId;
      }

      id = R.id.txtHeaderText;
      CustomYesPay_SDK_TextView txtHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderText == null) {
        break missingId;
      }

      id = R.id.txtHeaderTittle;
      CustomYesPay_SDK_TextView txtHeaderTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTittle == null) {
        break missingId;
      }

      id = R.id.txtcancel;
      TextView txtcancel = ViewBindings.findChildViewById(rootView, id);
      if (txtcancel == null) {
        break missingId;
      }

      id = R.id.txtcardnumber;
      CustomYesPay_SDK_TextView txtcardnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtcardnumber == null) {
        break missingId;
      }

      id = R.id.txttxnType;
      CustomYesPay_SDK_TextView txttxnType = ViewBindings.findChildViewById(rootView, id);
      if (txttxnType == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view; the cast requires the layout's
      // root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityGetEncryptedDebitCardBinding((RelativeLayout) rootView, btnProcced,
          edtdebitcardno, edtexpirydate, example, imgCross, imgvector, keyboard, keyboard2, lnr1,
          lnrNo, lnrOtpMode, lnrbottom, lnrtransactionType, rdEmail, rdMobile, rltslider, rlttop,
          rlttopmpin, sldeswipetoconfirm, txtHeaderText, txtHeaderTittle, txtcancel, txtcardnumber,
          txttxnType);
    }
    // Uses the package-qualified resource name, e.g. "com.melvebex:id/keyboard2", so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops bind from returning a binding with any null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
