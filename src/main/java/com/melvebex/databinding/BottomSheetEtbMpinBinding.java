/*
 * Binds the views of the bottom_sheet_etb_mpin layout into one object that exposes each required
 * view as a public final field. Both inflate overloads inflate that layout and pass the root to
 * bind, which can also be called directly on an already-inflated view. bind checks twenty-nine ids
 * one after another, stops at the first one it cannot find and throws with that id's resource
 * name. Otherwise it builds the instance through the constructor. The fields match those of
 * BottomSheetDebitcardSetmpinBinding except that there is no txtcardnumber.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

/**
 * Implements ViewBinding, so getRoot exposes the sheet's root to generic callers. The views are
 * fixed when the instance is constructed and never replaced.
 */
public final class BottomSheetEtbMpinBinding implements ViewBinding {
  /**
   * Must be the layout's root element, and it must be a RelativeLayout; bind casts to that type
   * only after all child lookups have passed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnProcced;

  /**
   * The six EditText fields map to ids edit_box1 to edit_box6; removing the underscore and
   * capitalising the next letter gives editBox1 to editBox6.
   */
  @NonNull
  public final EditText editBox1;

  @NonNull
  public final EditText editBox2;

  @NonNull
  public final EditText editBox3;

  @NonNull
  public final EditText editBox4;

  @NonNull
  public final EditText editBox5;

  @NonNull
  public final EditText editBox6;

  @NonNull
  public final SlideToActView example;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgvector;

  /**
   * Looked up as the app's BottomSheetKeyboardView, so the view under id keyboard must be of that
   * class or extend it; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BottomSheetKeyboardView keyboard;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnrbottom;

  @NonNull
  public final LinearLayout lnrmpin;

  @NonNull
  public final LinearLayout lnrpatnerdetails;

  /**
   * Its id in the layout is lnrtransaction_type, not lnrtransactionType; the field name comes from
   * the underscore-to-capital rule.
   */
  @NonNull
  public final LinearLayout lnrtransactionType;

  @NonNull
  public final RecyclerView rcydetails;

  @NonNull
  public final RelativeLayout rlttop;

  @NonNull
  public final RelativeLayout rlttopmpin;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderTittle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtIFSCNumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtaccountNumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtacno;

  @NonNull
  public final CustomYesPay_SDK_TextView txtbeneficaryName;

  /**
   * txtcancel is the only text field typed as a plain TextView; the others use the custom text
   * view class.
   */
  @NonNull
  public final TextView txtcancel;

  /**
   * There is no txtcardnumber field between txtcancel and txtenter6digit here, unlike the
   * debit-card binding, so this constructor takes one view fewer.
   */
  @NonNull
  public final CustomYesPay_SDK_TextView txtenter6digit;

  @NonNull
  public final CustomYesPay_SDK_TextView txtifsc;

  @NonNull
  public final CustomYesPay_SDK_TextView txttxnType;

  /**
   * Assigns each argument to its field without validation. bind supplies only non-null views, so
   * building an instance another way skips that guarantee. Parameter order matches the lookup
   * order in bind.
   */
  public BottomSheetEtbMpinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnProcced, @NonNull EditText editBox1, @NonNull EditText editBox2,
      @NonNull EditText editBox3, @NonNull EditText editBox4, @NonNull EditText editBox5,
      @NonNull EditText editBox6, @NonNull SlideToActView example, @NonNull ImageView imgCross,
      @NonNull ImageView imgvector, @NonNull BottomSheetKeyboardView keyboard,
      @NonNull LinearLayout lnrNo, @NonNull LinearLayout lnrbottom, @NonNull LinearLayout lnrmpin,
      @NonNull LinearLayout lnrpatnerdetails, @NonNull LinearLayout lnrtransactionType,
      @NonNull RecyclerView rcydetails, @NonNull RelativeLayout rlttop,
      @NonNull RelativeLayout rlttopmpin, @NonNull CustomYesPay_SDK_TextView txtHeaderText,
      @NonNull CustomYesPay_SDK_TextView txtHeaderTittle,
      @NonNull CustomYesPay_SDK_TextView txtIFSCNumber,
      @NonNull CustomYesPay_SDK_TextView txtaccountNumber,
      @NonNull CustomYesPay_SDK_TextView txtacno, @NonNull CustomYesPay_SDK_TextView txtbeneficaryName,
      @NonNull TextView txtcancel, @NonNull CustomYesPay_SDK_TextView txtenter6digit,
      @NonNull CustomYesPay_SDK_TextView txtifsc,
      @NonNull CustomYesPay_SDK_TextView txttxnType) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.editBox1 = editBox1;
    this.editBox2 = editBox2;
    this.editBox3 = editBox3;
    this.editBox4 = editBox4;
    this.editBox5 = editBox5;
    this.editBox6 = editBox6;
    this.example = example;
    this.imgCross = imgCross;
    this.imgvector = imgvector;
    this.keyboard = keyboard;
    this.lnrNo = lnrNo;
    this.lnrbottom = lnrbottom;
    this.lnrmpin = lnrmpin;
    this.lnrpatnerdetails = lnrpatnerdetails;
    this.lnrtransactionType = lnrtransactionType;
    this.rcydetails = rcydetails;
    this.rlttop = rlttop;
    this.rlttopmpin = rlttopmpin;
    this.txtHeaderText = txtHeaderText;
    this.txtHeaderTittle = txtHeaderTittle;
    this.txtIFSCNumber = txtIFSCNumber;
    this.txtaccountNumber = txtaccountNumber;
    this.txtacno = txtacno;
    this.txtbeneficaryName = txtbeneficaryName;
    this.txtcancel = txtcancel;
    this.txtenter6digit = txtenter6digit;
    this.txtifsc = txtifsc;
    this.txttxnType = txttxnType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the RelativeLayout stored at construction, the same object on every call.
    return rootView;
  }

  @NonNull
  public static BottomSheetEtbMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root's XML layout attributes unresolved and the
    // view detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEtbMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the inflated root,
    // which bind needs, while the parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_etb_mpin, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException when the layout is missing a required id, so a broken
    // layout surfaces here, during inflation.
    return bind(root);
  }

  @NonNull
  public static BottomSheetEtbMpinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return to the code after this block, where id still
    // names the lookup that failed. Later ids are never checked once one is missing.
    missingId: {
      id = R.id.btnProcced;
      // findChildViewById looks the id up among the root's descendants and gives null when none
      // matches; the result is cast to the declared variable type.
      LinearLayout btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.edit_box1;
      EditText editBox1 = ViewBindings.findChildViewById(rootView, id);
      if (editBox1 == null) {
        break missingId;
      }

      id = R.id.edit_box2;
      EditText editBox2 = ViewBindings.findChildViewById(rootView, id);
      if (editBox2 == null) {
        break missingId;
      }

      id = R.id.edit_box3;
      EditText editBox3 = ViewBindings.findChildViewById(rootView, id);
      if (editBox3 == null) {
        break missingId;
      }

      id = R.id.edit_box4;
      EditText editBox4 = ViewBindings.findChildViewById(rootView, id);
      if (editBox4 == null) {
        break missingId;
      }

      id = R.id.edit_box5;
      EditText editBox5 = ViewBindings.findChildViewById(rootView, id);
      if (editBox5 == null) {
        break missingId;
      }

      id = R.id.edit_box6;
      EditText editBox6 = ViewBindings.findChildViewById(rootView, id);
      if (editBox6 == null) {
        break missingId;
      }

      // Example: if every id up to edit_box6 is present but the example id is absent, this check
      // breaks out, and the exception reports example, not any of the later views.
      id = R.id.example;
      SlideToActView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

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
      BottomSheetKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = ViewBindings.findChildViewById(rootView, id);
      if (lnrNo == null) {
        break missingId;
      }

      id = R.id.lnrbottom;
      LinearLayout lnrbottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrbottom == null) {
        break missingId;
      }

      id = R.id.lnrmpin;
      LinearLayout lnrmpin = ViewBindings.findChildViewById(rootView, id);
      if (lnrmpin == null) {
        break missingId;
      }

      id = R.id.lnrpatnerdetails;
      LinearLayout lnrpatnerdetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrpatnerdetails == null) {
        break missingId;
      }

      id = R.id.lnrtransaction_type;
      LinearLayout lnrtransactionType = ViewBindings.findChildViewById(rootView, id);
      if (lnrtransactionType == null) {
        break missingId;
      }

      id = R.id.rcydetails;
      RecyclerView rcydetails = ViewBindings.findChildViewById(rootView, id);
      if (rcydetails == null) {
        break missingId;
      }

      id = R.id.rlttop;
      RelativeLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.rlttopmpin;
      RelativeLayout rlttopmpin = ViewBindings.findChildViewById(rootView, id);
      if (rlttopmpin == null) {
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

      id = R.id.txtIFSCNumber;
      CustomYesPay_SDK_TextView txtIFSCNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtIFSCNumber == null) {
        break missingId;
      }

      id = R.id.txtaccountNumber;
      CustomYesPay_SDK_TextView txtaccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtaccountNumber == null) {
        break missingId;
      }

      id = R.id.txtacno;
      CustomYesPay_SDK_TextView txtacno = ViewBindings.findChildViewById(rootView, id);
      if (txtacno == null) {
        break missingId;
      }

      id = R.id.txtbeneficaryName;
      CustomYesPay_SDK_TextView txtbeneficaryName = ViewBindings.findChildViewById(rootView, id);
      if (txtbeneficaryName == null) {
        break missingId;
      }

      id = R.id.txtcancel;
      TextView txtcancel = ViewBindings.findChildViewById(rootView, id);
      if (txtcancel == null) {
        break missingId;
      }

      id = R.id.txtenter6digit;
      CustomYesPay_SDK_TextView txtenter6digit = ViewBindings.findChildViewById(rootView, id);
      if (txtenter6digit == null) {
        break missingId;
      }

      id = R.id.txtifsc;
      CustomYesPay_SDK_TextView txtifsc = ViewBindings.findChildViewById(rootView, id);
      if (txtifsc == null) {
        break missingId;
      }

      id = R.id.txttxnType;
      CustomYesPay_SDK_TextView txttxnType = ViewBindings.findChildViewById(rootView, id);
      if (txttxnType == null) {
        break missingId;
      }

      // Runs only after all twenty-nine lookups succeeded. The cast of rootView comes last, so a
      // non-RelativeLayout root passes the lookups and throws ClassCastException here.
      return new BottomSheetEtbMpinBinding((RelativeLayout) rootView, btnProcced, editBox1,
          editBox2, editBox3, editBox4, editBox5, editBox6, example, imgCross, imgvector, keyboard,
          lnrNo, lnrbottom, lnrmpin, lnrpatnerdetails, lnrtransactionType, rcydetails, rlttop,
          rlttopmpin, txtHeaderText, txtHeaderTittle, txtIFSCNumber, txtaccountNumber, txtacno,
          txtbeneficaryName, txtcancel, txtenter6digit, txtifsc, txttxnType);
    }
    // getResourceName converts the failed numeric id into its package:type/entry name, for example
    // one ending in id/txttxnType when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so no caller ever holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
