/*
 * Holds direct references to the views in the bottom_sheet_set_pin layout, so callers can reach
 * each one without repeated ID lookups. An instance comes from inflate, which inflates that layout
 * and passes its root to bind, or from bind on a view tree that is already inflated. bind looks up
 * every child by its ID and builds the binding only once all of them are found. If any lookup
 * fails, it throws instead of returning a partly filled binding. Every field is final and set once
 * in the constructor, so a binding never changes after it is built. getRoot returns the outermost
 * RelativeLayout, which is the view a dialog or parent container should host.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

/**
 * Implementing ViewBinding lets code that only knows the interface call getRoot. Everything else
 * here is plain public fields, one for the root and one per child ID.
 */
public final class BottomSheetSetPinBinding implements ViewBinding {
  /**
   * The cast in bind fixes this type. A root view of any other class fails with
   * ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnProcced;

  /**
   * The edit boxes are declared, passed and looked up in the lexical order of their names (1, 10
   * to 18, then 2 to 9), not in numeric order. Code that treats them as a numbered sequence must
   * order them itself.
   */
  @NonNull
  public final EditText editBox1;

  @NonNull
  public final EditText editBox10;

  @NonNull
  public final EditText editBox11;

  @NonNull
  public final EditText editBox12;

  @NonNull
  public final EditText editBox13;

  @NonNull
  public final EditText editBox14;

  @NonNull
  public final EditText editBox15;

  @NonNull
  public final EditText editBox16;

  @NonNull
  public final EditText editBox17;

  @NonNull
  public final EditText editBox18;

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
  public final EditText editBox7;

  @NonNull
  public final EditText editBox8;

  @NonNull
  public final EditText editBox9;

  /**
   * This field and sldeswipetoconfirm are both SlideToActView, so the binding itself does not tell
   * the two sliders apart; only the ID each was found under does.
   */
  @NonNull
  public final SlideToActView example;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgvector;

  /**
   * Typed as the app's own keyboard view class, so callers can use its specific methods without
   * casting.
   */
  @NonNull
  public final BottomSheetKeyboardView keyboard;

  @NonNull
  public final LinearLayout lnr6digitpin;

  @NonNull
  public final LinearLayout lnr6otp;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnrbottom;

  @NonNull
  public final LinearLayout lnrmpin;

  /**
   * The field type is ImageView whatever its name prefix suggests; bind assigns whatever view
   * carries this ID to an ImageView variable.
   */
  @NonNull
  public final ImageView lnrshowmconfirmpin;

  @NonNull
  public final ImageView lnrshowmpin;

  @NonNull
  public final ImageView lnrshowotp;

  @NonNull
  public final LinearLayout lnrtransactionType;

  @NonNull
  public final LinearLayout lnrviewdetailstext;

  @NonNull
  public final RelativeLayout rltenterconfirmmpin;

  @NonNull
  public final RelativeLayout rltentermpin;

  @NonNull
  public final RelativeLayout rltotp;

  @NonNull
  public final RelativeLayout rltslider;

  @NonNull
  public final RelativeLayout rlttop;

  @NonNull
  public final RelativeLayout rlttopmpin;

  @NonNull
  public final SlideToActView sldeswipetoconfirm;

  /**
   * Most text fields use the custom text view class; txtcancel is the exception and is typed as a
   * plain TextView.
   */
  @NonNull
  public final CustomYesPay_SDK_TextView txt6digitpinerror;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderTittle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtTime;

  @NonNull
  public final CustomYesPay_SDK_TextView txtattempts;

  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtcardnumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtconfirm6digitpinerror;

  @NonNull
  public final CustomYesPay_SDK_TextView txtresend;

  @NonNull
  public final CustomYesPay_SDK_TextView txtshow;

  @NonNull
  public final CustomYesPay_SDK_TextView txttop;

  @NonNull
  public final CustomYesPay_SDK_TextView txttxnType;

  /**
   * Only stores references and does no null checks of its own despite the annotations, so it
   * depends on bind passing views that were actually found. Many parameters share a type, for
   * example eighteen EditTexts in a row. Swapping two arguments still compiles but silently binds
   * the wrong view, so bind's call must keep this exact order.
   */
  public BottomSheetSetPinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnProcced, @NonNull EditText editBox1, @NonNull EditText editBox10,
      @NonNull EditText editBox11, @NonNull EditText editBox12, @NonNull EditText editBox13,
      @NonNull EditText editBox14, @NonNull EditText editBox15, @NonNull EditText editBox16,
      @NonNull EditText editBox17, @NonNull EditText editBox18, @NonNull EditText editBox2,
      @NonNull EditText editBox3, @NonNull EditText editBox4, @NonNull EditText editBox5,
      @NonNull EditText editBox6, @NonNull EditText editBox7, @NonNull EditText editBox8,
      @NonNull EditText editBox9, @NonNull SlideToActView example, @NonNull ImageView imgCross,
      @NonNull ImageView imgvector, @NonNull BottomSheetKeyboardView keyboard,
      @NonNull LinearLayout lnr6digitpin, @NonNull LinearLayout lnr6otp,
      @NonNull LinearLayout lnrNo, @NonNull LinearLayout lnrbottom, @NonNull LinearLayout lnrmpin,
      @NonNull ImageView lnrshowmconfirmpin, @NonNull ImageView lnrshowmpin,
      @NonNull ImageView lnrshowotp, @NonNull LinearLayout lnrtransactionType,
      @NonNull LinearLayout lnrviewdetailstext, @NonNull RelativeLayout rltenterconfirmmpin,
      @NonNull RelativeLayout rltentermpin, @NonNull RelativeLayout rltotp,
      @NonNull RelativeLayout rltslider, @NonNull RelativeLayout rlttop,
      @NonNull RelativeLayout rlttopmpin, @NonNull SlideToActView sldeswipetoconfirm,
      @NonNull CustomYesPay_SDK_TextView txt6digitpinerror,
      @NonNull CustomYesPay_SDK_TextView txtHeaderText,
      @NonNull CustomYesPay_SDK_TextView txtHeaderTittle, @NonNull CustomYesPay_SDK_TextView txtTime,
      @NonNull CustomYesPay_SDK_TextView txtattempts, @NonNull TextView txtcancel,
      @NonNull CustomYesPay_SDK_TextView txtcardnumber,
      @NonNull CustomYesPay_SDK_TextView txtconfirm6digitpinerror,
      @NonNull CustomYesPay_SDK_TextView txtresend, @NonNull CustomYesPay_SDK_TextView txtshow,
      @NonNull CustomYesPay_SDK_TextView txttop, @NonNull CustomYesPay_SDK_TextView txttxnType) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.editBox1 = editBox1;
    this.editBox10 = editBox10;
    this.editBox11 = editBox11;
    this.editBox12 = editBox12;
    this.editBox13 = editBox13;
    this.editBox14 = editBox14;
    this.editBox15 = editBox15;
    this.editBox16 = editBox16;
    this.editBox17 = editBox17;
    this.editBox18 = editBox18;
    this.editBox2 = editBox2;
    this.editBox3 = editBox3;
    this.editBox4 = editBox4;
    this.editBox5 = editBox5;
    this.editBox6 = editBox6;
    this.editBox7 = editBox7;
    this.editBox8 = editBox8;
    this.editBox9 = editBox9;
    this.example = example;
    this.imgCross = imgCross;
    this.imgvector = imgvector;
    this.keyboard = keyboard;
    this.lnr6digitpin = lnr6digitpin;
    this.lnr6otp = lnr6otp;
    this.lnrNo = lnrNo;
    this.lnrbottom = lnrbottom;
    this.lnrmpin = lnrmpin;
    this.lnrshowmconfirmpin = lnrshowmconfirmpin;
    this.lnrshowmpin = lnrshowmpin;
    this.lnrshowotp = lnrshowotp;
    this.lnrtransactionType = lnrtransactionType;
    this.lnrviewdetailstext = lnrviewdetailstext;
    this.rltenterconfirmmpin = rltenterconfirmmpin;
    this.rltentermpin = rltentermpin;
    this.rltotp = rltotp;
    this.rltslider = rltslider;
    this.rlttop = rlttop;
    this.rlttopmpin = rlttopmpin;
    this.sldeswipetoconfirm = sldeswipetoconfirm;
    this.txt6digitpinerror = txt6digitpinerror;
    this.txtHeaderText = txtHeaderText;
    this.txtHeaderTittle = txtHeaderTittle;
    this.txtTime = txtTime;
    this.txtattempts = txtattempts;
    this.txtcancel = txtcancel;
    this.txtcardnumber = txtcardnumber;
    this.txtconfirm6digitpinerror = txtconfirm6digitpinerror;
    this.txtresend = txtresend;
    this.txtshow = txtshow;
    this.txttop = txttop;
    this.txttxnType = txttxnType;
  }

  /**
   * Returns the same object bind received, narrowed from View to RelativeLayout through a
   * covariant return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root has no container to take layout parameters from. The caller
   * then attaches getRoot() to a window or container itself.
   */
  @NonNull
  public static BottomSheetSetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView below throws
   * NullPointerException. When it is false, parent is only used by the inflater to build layout
   * parameters for the root.
   */
  @NonNull
  public static BottomSheetSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent. That
    // matters because bind must receive the RelativeLayout itself; attaching, when asked for, is
    // then done by hand on the next lines.
    View root = inflater.inflate(R.layout.bottom_sheet_set_pin, parent, false);
    if (attachToParent) {
      // The view is added after inflation and before bind, so a missing-view exception from bind
      // leaves the root already attached to parent.
      parent.addView(root);
    }
    // Any ID the freshly inflated layout lacks surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one produced by inflate, as long as its root is a
   * RelativeLayout. The root must also have descendants carrying every expected ID.
   */
  @NonNull
  public static BottomSheetSetPinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block turns every failed lookup into one exit path. break skips the return and
    // falls through to the exception, with id still holding the ID that was last tried. For
    // example, if edit_box10 is absent, btnProcced and edit_box1 resolve, id becomes
    // R.id.edit_box10, the null check breaks, and the message names edit_box10. Lookups stop at
    // the first miss, so later missing IDs go unreported until that one is fixed.
    missingId: {
      // id is assigned before each lookup, not after, so that it already names the view being
      // searched for when the following null check breaks out.
      id = R.id.btnProcced;
      // findChildViewById infers its return type from this variable. A view of an incompatible
      // class under this ID therefore raises ClassCastException on assignment rather than
      // producing null.
      LinearLayout btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      // Resource IDs use snake_case (edit_box1) while fields use camelCase (editBox1); the mapping
      // is by position in this method, not by name.
      id = R.id.edit_box1;
      EditText editBox1 = ViewBindings.findChildViewById(rootView, id);
      if (editBox1 == null) {
        break missingId;
      }

      id = R.id.edit_box10;
      EditText editBox10 = ViewBindings.findChildViewById(rootView, id);
      if (editBox10 == null) {
        break missingId;
      }

      id = R.id.edit_box11;
      EditText editBox11 = ViewBindings.findChildViewById(rootView, id);
      if (editBox11 == null) {
        break missingId;
      }

      id = R.id.edit_box12;
      EditText editBox12 = ViewBindings.findChildViewById(rootView, id);
      if (editBox12 == null) {
        break missingId;
      }

      id = R.id.edit_box13;
      EditText editBox13 = ViewBindings.findChildViewById(rootView, id);
      if (editBox13 == null) {
        break missingId;
      }

      id = R.id.edit_box14;
      EditText editBox14 = ViewBindings.findChildViewById(rootView, id);
      if (editBox14 == null) {
        break missingId;
      }

      id = R.id.edit_box15;
      EditText editBox15 = ViewBindings.findChildViewById(rootView, id);
      if (editBox15 == null) {
        break missingId;
      }

      id = R.id.edit_box16;
      EditText editBox16 = ViewBindings.findChildViewById(rootView, id);
      if (editBox16 == null) {
        break missingId;
      }

      id = R.id.edit_box17;
      EditText editBox17 = ViewBindings.findChildViewById(rootView, id);
      if (editBox17 == null) {
        break missingId;
      }

      id = R.id.edit_box18;
      EditText editBox18 = ViewBindings.findChildViewById(rootView, id);
      if (editBox18 == null) {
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

      id = R.id.edit_box7;
      EditText editBox7 = ViewBindings.findChildViewById(rootView, id);
      if (editBox7 == null) {
        break missingId;
      }

      id = R.id.edit_box8;
      EditText editBox8 = ViewBindings.findChildViewById(rootView, id);
      if (editBox8 == null) {
        break missingId;
      }

      id = R.id.edit_box9;
      EditText editBox9 = ViewBindings.findChildViewById(rootView, id);
      if (editBox9 == null) {
        break missingId;
      }

      // A second SlideToActView lookup; only the ID distinguishes it from sldeswipetoconfirm
      // further down.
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

      // The keyboard's own class is checked on assignment, so a plain View under this ID fails
      // with ClassCastException, not with the missing-view error.
      id = R.id.keyboard;
      BottomSheetKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lnr6digitpin;
      LinearLayout lnr6digitpin = ViewBindings.findChildViewById(rootView, id);
      if (lnr6digitpin == null) {
        break missingId;
      }

      id = R.id.lnr6otp;
      LinearLayout lnr6otp = ViewBindings.findChildViewById(rootView, id);
      if (lnr6otp == null) {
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

      id = R.id.lnrshowmconfirmpin;
      ImageView lnrshowmconfirmpin = ViewBindings.findChildViewById(rootView, id);
      if (lnrshowmconfirmpin == null) {
        break missingId;
      }

      id = R.id.lnrshowmpin;
      ImageView lnrshowmpin = ViewBindings.findChildViewById(rootView, id);
      if (lnrshowmpin == null) {
        break missingId;
      }

      id = R.id.lnrshowotp;
      ImageView lnrshowotp = ViewBindings.findChildViewById(rootView, id);
      if (lnrshowotp == null) {
        break missingId;
      }

      // The ID keeps its underscore while the field and local variable are camelCase.
      id = R.id.lnrtransaction_type;
      LinearLayout lnrtransactionType = ViewBindings.findChildViewById(rootView, id);
      if (lnrtransactionType == null) {
        break missingId;
      }

      id = R.id.lnrviewdetailstext;
      LinearLayout lnrviewdetailstext = ViewBindings.findChildViewById(rootView, id);
      if (lnrviewdetailstext == null) {
        break missingId;
      }

      id = R.id.rltenterconfirmmpin;
      RelativeLayout rltenterconfirmmpin = ViewBindings.findChildViewById(rootView, id);
      if (rltenterconfirmmpin == null) {
        break missingId;
      }

      id = R.id.rltentermpin;
      RelativeLayout rltentermpin = ViewBindings.findChildViewById(rootView, id);
      if (rltentermpin == null) {
        break missingId;
      }

      id = R.id.rltotp;
      RelativeLayout rltotp = ViewBindings.findChildViewById(rootView, id);
      if (rltotp == null) {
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
      RelativeLayout rlttopmpin = ViewBindings.findChildViewById(rootView, id);
      if (rlttopmpin == null) {
        break missingId;
      }

      id = R.id.sldeswipetoconfirm;
      SlideToActView sldeswipetoconfirm = ViewBindings.findChildViewById(rootView, id);
      if (sldeswipetoconfirm == null) {
        break missingId;
      }

      id = R.id.txt6digitpinerror;
      CustomYesPay_SDK_TextView txt6digitpinerror = ViewBindings.findChildViewById(rootView, id);
      if (txt6digitpinerror == null) {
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

      id = R.id.txtTime;
      CustomYesPay_SDK_TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtattempts;
      CustomYesPay_SDK_TextView txtattempts = ViewBindings.findChildViewById(rootView, id);
      if (txtattempts == null) {
        break missingId;
      }

      // Typed as TextView, so any TextView subclass found under this ID satisfies the lookup,
      // including the custom text view class used elsewhere.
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

      id = R.id.txtconfirm6digitpinerror;
      CustomYesPay_SDK_TextView txtconfirm6digitpinerror = ViewBindings.findChildViewById(rootView, id);
      if (txtconfirm6digitpinerror == null) {
        break missingId;
      }

      id = R.id.txtresend;
      CustomYesPay_SDK_TextView txtresend = ViewBindings.findChildViewById(rootView, id);
      if (txtresend == null) {
        break missingId;
      }

      id = R.id.txtshow;
      CustomYesPay_SDK_TextView txtshow = ViewBindings.findChildViewById(rootView, id);
      if (txtshow == null) {
        break missingId;
      }

      id = R.id.txttop;
      CustomYesPay_SDK_TextView txttop = ViewBindings.findChildViewById(rootView, id);
      if (txttop == null) {
        break missingId;
      }

      // Last lookup; reaching the next line means every expected ID resolved to a non-null view.
      id = R.id.txttxnType;
      CustomYesPay_SDK_TextView txttxnType = ViewBindings.findChildViewById(rootView, id);
      if (txttxnType == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a RelativeLayout
      // but contains every ID therefore fails here with ClassCastException instead of the
      // missing-view exception. The argument order mirrors the constructor exactly.
      return new BottomSheetSetPinBinding((RelativeLayout) rootView, btnProcced, editBox1,
          editBox10, editBox11, editBox12, editBox13, editBox14, editBox15, editBox16, editBox17,
          editBox18, editBox2, editBox3, editBox4, editBox5, editBox6, editBox7, editBox8, editBox9,
          example, imgCross, imgvector, keyboard, lnr6digitpin, lnr6otp, lnrNo, lnrbottom, lnrmpin,
          lnrshowmconfirmpin, lnrshowmpin, lnrshowotp, lnrtransactionType, lnrviewdetailstext,
          rltenterconfirmmpin, rltentermpin, rltotp, rltslider, rlttop, rlttopmpin,
          sldeswipetoconfirm, txt6digitpinerror, txtHeaderText, txtHeaderTittle, txtTime,
          txtattempts, txtcancel, txtcardnumber, txtconfirm6digitpinerror, txtresend, txtshow,
          txttop, txttxnType);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form for the message. It can itself throw Resources.NotFoundException if
    // the ID is unknown to the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, guarantees that callers never receive a binding
    // with absent fields. The message is the fixed prefix followed by the resource name found
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
