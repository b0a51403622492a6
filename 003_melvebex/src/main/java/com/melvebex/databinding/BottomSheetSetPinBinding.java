/*
 * Holds typed references to every view of the bottom_sheet_set_pin layout that has one of the
 * looked-up ids, so callers use fields instead of repeated findViewById calls. Either inflate
 * overload inflates the layout and hands its root to bind, which looks up each id in a fixed order
 * and passes the results to the constructor. If any id is absent, bind throws a
 * NullPointerException naming that id, so a binding object never exists with a null field. The
 * root must be a RelativeLayout, because bind casts it to that type before building the binding.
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

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class BottomSheetSetPinBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same view handed to bind, cast to
   * RelativeLayout, so it contains every other field below.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Fields are declared in plain string order of their names, not by position on screen, which is
   * why editBox10 through editBox18 come before editBox2.
   */
  @NonNull
  public final LinearLayout btnProcced;

  /**
   * One of eighteen EditText references, editBox1 through editBox18, each found by its own id of
   * the form edit_boxN; the number in the field name matches the number in that id.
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
   * First of the two SlideToActView references, the other being sldeswipetoconfirm; both come from
   * the com.ncorti.slidetoact library and are looked up the same way as plain views.
   */
  @NonNull
  public final SlideToActView example;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgvector;

  /**
   * A custom keyboard view type from the app's Utils package; bind treats it only as a view that
   * must exist, so its behaviour is outside this class.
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
   * Despite the lnr prefix shared with the LinearLayout fields, this and the next two fields are
   * ImageView references; the type follows the layout element, not the name.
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
   * Eleven of the twelve txt fields use the custom text view type from the Utils package;
   * txtcancel alone is a plain TextView, so code that needs the custom type's methods cannot use
   * it there.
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

  /**
   * The only txt field typed as android.widget.TextView; changing its element in the layout to the
   * custom type also requires changing this field and its local in bind.
   */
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
   * Only stores the given references and runs no checks; the NonNull annotations are not enforced
   * at run time, so null safety rests on bind, which never calls this with a null argument.
   */
  public BottomSheetSetPinBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnProcced,
      @NonNull EditText editBox1, @NonNull EditText editBox10, @NonNull EditText editBox11,
      @NonNull EditText editBox12, @NonNull EditText editBox13, @NonNull EditText editBox14,
      @NonNull EditText editBox15, @NonNull EditText editBox16, @NonNull EditText editBox17,
      @NonNull EditText editBox18, @NonNull EditText editBox2, @NonNull EditText editBox3,
      @NonNull EditText editBox4, @NonNull EditText editBox5, @NonNull EditText editBox6,
      @NonNull EditText editBox7, @NonNull EditText editBox8, @NonNull EditText editBox9,
      @NonNull SlideToActView example, @NonNull ImageView imgCross, @NonNull ImageView imgvector,
      @NonNull BottomSheetKeyboardView keyboard, @NonNull LinearLayout lnr6digitpin,
      @NonNull LinearLayout lnr6otp, @NonNull LinearLayout lnrNo, @NonNull LinearLayout lnrbottom,
      @NonNull LinearLayout lnrmpin, @NonNull ImageView lnrshowmconfirmpin,
      @NonNull ImageView lnrshowmpin, @NonNull ImageView lnrshowotp,
      @NonNull LinearLayout lnrtransactionType, @NonNull LinearLayout lnrviewdetailstext,
      @NonNull RelativeLayout rltenterconfirmmpin, @NonNull RelativeLayout rltentermpin,
      @NonNull RelativeLayout rltotp, @NonNull RelativeLayout rltslider,
      @NonNull RelativeLayout rlttop, @NonNull RelativeLayout rlttopmpin,
      @NonNull SlideToActView sldeswipetoconfirm, @NonNull CustomYesPay_SDK_TextView txt6digitpinerror,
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
   * Satisfies ViewBinding by returning the stored root, narrowed to RelativeLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent and the caller
   * must add it to a window or container itself.
   */
  @NonNull
  public static BottomSheetSetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with an optional parent; when attachToParent is true, parent must be non-null,
   * because parent.addView is then called on it directly.
   */
  @NonNull
  public static BottomSheetSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for that container, while
    // false keeps the inflater from attaching; attachment is done by the next step so that the
    // inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.bottom_sheet_set_pin, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, after inflation has already applied layout
      // parameters for that parent.
      parent.addView(root);
    }
    // Binding happens after any attachment, so the lookups see the same tree either way; a missing
    // id throws from bind even though the view is already attached.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, such as one from a dialog or a layout inflated elsewhere,
   * and works only if that view is a RelativeLayout whose subtree contains every required id.
   */
  @NonNull
  public static BottomSheetSetPinBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still holds the first id whose
    // lookup failed, and the code after the block reads it to build the error message.
    int id;
    // Labeled block used for early exit: any failed lookup breaks out to the throw after it, and
    // only the path where every lookup succeeds reaches the return inside.
    missingId: {
      // findViewById searches rootView and its descendants, so ids may sit at any depth in the
      // layout, and when two views share an id the first match found is used.
      id = R.id.btnProcced;
      LinearLayout btnProcced = rootView.findViewById(id);
      if (btnProcced == null) {
        break missingId;
      }

      // Resource ids use underscores while the field names are camel case, so edit_box1 maps to
      // editBox1; renaming an id in the layout means renaming it here as well.
      id = R.id.edit_box1;
      EditText editBox1 = rootView.findViewById(id);
      if (editBox1 == null) {
        break missingId;
      }

      // Lookups run in field order, so for example a layout missing both edit_box10 and edit_box2
      // reports edit_box10 first, because it is checked earlier.
      id = R.id.edit_box10;
      EditText editBox10 = rootView.findViewById(id);
      if (editBox10 == null) {
        break missingId;
      }

      id = R.id.edit_box11;
      EditText editBox11 = rootView.findViewById(id);
      if (editBox11 == null) {
        break missingId;
      }

      id = R.id.edit_box12;
      EditText editBox12 = rootView.findViewById(id);
      if (editBox12 == null) {
        break missingId;
      }

      id = R.id.edit_box13;
      EditText editBox13 = rootView.findViewById(id);
      if (editBox13 == null) {
        break missingId;
      }

      id = R.id.edit_box14;
      EditText editBox14 = rootView.findViewById(id);
      if (editBox14 == null) {
        break missingId;
      }

      id = R.id.edit_box15;
      EditText editBox15 = rootView.findViewById(id);
      if (editBox15 == null) {
        break missingId;
      }

      id = R.id.edit_box16;
      EditText editBox16 = rootView.findViewById(id);
      if (editBox16 == null) {
        break missingId;
      }

      id = R.id.edit_box17;
      EditText editBox17 = rootView.findViewById(id);
      if (editBox17 == null) {
        break missingId;
      }

      id = R.id.edit_box18;
      EditText editBox18 = rootView.findViewById(id);
      if (editBox18 == null) {
        break missingId;
      }

      id = R.id.edit_box2;
      EditText editBox2 = rootView.findViewById(id);
      if (editBox2 == null) {
        break missingId;
      }

      id = R.id.edit_box3;
      EditText editBox3 = rootView.findViewById(id);
      if (editBox3 == null) {
        break missingId;
      }

      id = R.id.edit_box4;
      EditText editBox4 = rootView.findViewById(id);
      if (editBox4 == null) {
        break missingId;
      }

      id = R.id.edit_box5;
      EditText editBox5 = rootView.findViewById(id);
      if (editBox5 == null) {
        break missingId;
      }

      id = R.id.edit_box6;
      EditText editBox6 = rootView.findViewById(id);
      if (editBox6 == null) {
        break missingId;
      }

      id = R.id.edit_box7;
      EditText editBox7 = rootView.findViewById(id);
      if (editBox7 == null) {
        break missingId;
      }

      id = R.id.edit_box8;
      EditText editBox8 = rootView.findViewById(id);
      if (editBox8 == null) {
        break missingId;
      }

      id = R.id.edit_box9;
      EditText editBox9 = rootView.findViewById(id);
      if (editBox9 == null) {
        break missingId;
      }

      id = R.id.example;
      SlideToActView example = rootView.findViewById(id);
      if (example == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = rootView.findViewById(id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.imgvector;
      ImageView imgvector = rootView.findViewById(id);
      if (imgvector == null) {
        break missingId;
      }

      id = R.id.keyboard;
      BottomSheetKeyboardView keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lnr6digitpin;
      LinearLayout lnr6digitpin = rootView.findViewById(id);
      if (lnr6digitpin == null) {
        break missingId;
      }

      id = R.id.lnr6otp;
      LinearLayout lnr6otp = rootView.findViewById(id);
      if (lnr6otp == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = rootView.findViewById(id);
      if (lnrNo == null) {
        break missingId;
      }

      id = R.id.lnrbottom;
      LinearLayout lnrbottom = rootView.findViewById(id);
      if (lnrbottom == null) {
        break missingId;
      }

      id = R.id.lnrmpin;
      LinearLayout lnrmpin = rootView.findViewById(id);
      if (lnrmpin == null) {
        break missingId;
      }

      id = R.id.lnrshowmconfirmpin;
      ImageView lnrshowmconfirmpin = rootView.findViewById(id);
      if (lnrshowmconfirmpin == null) {
        break missingId;
      }

      id = R.id.lnrshowmpin;
      ImageView lnrshowmpin = rootView.findViewById(id);
      if (lnrshowmpin == null) {
        break missingId;
      }

      id = R.id.lnrshowotp;
      ImageView lnrshowotp = rootView.findViewById(id);
      if (lnrshowotp == null) {
        break missingId;
      }

      // Another case where the id and the field name differ: id lnrtransaction_type is stored in
      // the field lnrtransactionType.
      id = R.id.lnrtransaction_type;
      LinearLayout lnrtransactionType = rootView.findViewById(id);
      if (lnrtransactionType == null) {
        break missingId;
      }

      id = R.id.lnrviewdetailstext;
      LinearLayout lnrviewdetailstext = rootView.findViewById(id);
      if (lnrviewdetailstext == null) {
        break missingId;
      }

      id = R.id.rltenterconfirmmpin;
      RelativeLayout rltenterconfirmmpin = rootView.findViewById(id);
      if (rltenterconfirmmpin == null) {
        break missingId;
      }

      id = R.id.rltentermpin;
      RelativeLayout rltentermpin = rootView.findViewById(id);
      if (rltentermpin == null) {
        break missingId;
      }

      id = R.id.rltotp;
      RelativeLayout rltotp = rootView.findViewById(id);
      if (rltotp == null) {
        break missingId;
      }

      id = R.id.rltslider;
      RelativeLayout rltslider = rootView.findViewById(id);
      if (rltslider == null) {
        break missingId;
      }

      id = R.id.rlttop;
      RelativeLayout rlttop = rootView.findViewById(id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.rlttopmpin;
      RelativeLayout rlttopmpin = rootView.findViewById(id);
      if (rlttopmpin == null) {
        break missingId;
      }

      id = R.id.sldeswipetoconfirm;
      SlideToActView sldeswipetoconfirm = rootView.findViewById(id);
      if (sldeswipetoconfirm == null) {
        break missingId;
      }

      id = R.id.txt6digitpinerror;
      CustomYesPay_SDK_TextView txt6digitpinerror = rootView.findViewById(id);
      if (txt6digitpinerror == null) {
        break missingId;
      }

      id = R.id.txtHeaderText;
      CustomYesPay_SDK_TextView txtHeaderText = rootView.findViewById(id);
      if (txtHeaderText == null) {
        break missingId;
      }

      id = R.id.txtHeaderTittle;
      CustomYesPay_SDK_TextView txtHeaderTittle = rootView.findViewById(id);
      if (txtHeaderTittle == null) {
        break missingId;
      }

      id = R.id.txtTime;
      CustomYesPay_SDK_TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtattempts;
      CustomYesPay_SDK_TextView txtattempts = rootView.findViewById(id);
      if (txtattempts == null) {
        break missingId;
      }

      // Looked up as a plain TextView; if the layout element is any TextView subclass the
      // assignment still works, since findViewById returns a generic type that is cast to the
      // local's type.
      id = R.id.txtcancel;
      TextView txtcancel = rootView.findViewById(id);
      if (txtcancel == null) {
        break missingId;
      }

      id = R.id.txtcardnumber;
      CustomYesPay_SDK_TextView txtcardnumber = rootView.findViewById(id);
      if (txtcardnumber == null) {
        break missingId;
      }

      id = R.id.txtconfirm6digitpinerror;
      CustomYesPay_SDK_TextView txtconfirm6digitpinerror = rootView.findViewById(id);
      if (txtconfirm6digitpinerror == null) {
        break missingId;
      }

      id = R.id.txtresend;
      CustomYesPay_SDK_TextView txtresend = rootView.findViewById(id);
      if (txtresend == null) {
        break missingId;
      }

      id = R.id.txtshow;
      CustomYesPay_SDK_TextView txtshow = rootView.findViewById(id);
      if (txtshow == null) {
        break missingId;
      }

      id = R.id.txttop;
      CustomYesPay_SDK_TextView txttop = rootView.findViewById(id);
      if (txttop == null) {
        break missingId;
      }

      id = R.id.txttxnType;
      CustomYesPay_SDK_TextView txttxnType = rootView.findViewById(id);
      if (txttxnType == null) {
        break missingId;
      }

      // Reached only when all fifty-two lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout, which is a different failure from a missing id.
      return new BottomSheetSetPinBinding((RelativeLayout) rootView, btnProcced, editBox1, editBox10,
          editBox11, editBox12, editBox13, editBox14, editBox15, editBox16, editBox17, editBox18,
          editBox2, editBox3, editBox4, editBox5, editBox6, editBox7, editBox8, editBox9, example,
          imgCross, imgvector, keyboard, lnr6digitpin, lnr6otp, lnrNo, lnrbottom, lnrmpin,
          lnrshowmconfirmpin, lnrshowmpin, lnrshowotp, lnrtransactionType, lnrviewdetailstext,
          rltenterconfirmmpin, rltentermpin, rltotp, rltslider, rlttop, rlttopmpin,
          sldeswipetoconfirm, txt6digitpinerror, txtHeaderText, txtHeaderTittle, txtTime, txtattempts,
          txtcancel, txtcardnumber, txtconfirm6digitpinerror, txtresend, txtshow, txttop, txttxnType);
    }
    // Turns the failing id into its full resource name, in the form package:id/entry, so the
    // message points to the exact entry, for example edit_box3 when that box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never hold a partly
    // filled binding; the exception text is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
