/*
 * Connects the views of the bottom_sheet_authentication layout to typed final fields, so callers
 * use fields instead of their own findViewById calls. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every required child by ID beneath that root and passes
 * the results to the constructor, which stores them. If any ID is not found, bind throws a
 * NullPointerException naming the first missing one, so a binding object from bind always has
 * every field filled. The root must be a RelativeLayout, because bind casts it before
 * construction.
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
 * Implements the ViewBinding contract, whose one required method is getRoot. An instance holds
 * nothing but final view references fixed at construction. It does no lookups of its own
 * afterwards, so views added or replaced in the hierarchy later are not reflected in these fields.
 */
public final class BottomSheetAuthenticationBinding implements ViewBinding {
  /**
   * The outermost RelativeLayout of the layout. It is the same object that was passed to bind, and
   * getRoot returns it. The other fields all refer to views found beneath it, never to this root
   * itself.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.btnProcced. The layout element with that ID must really be a LinearLayout. The
   * generic lookup result is cast when bind assigns it to a LinearLayout local, so a different
   * view type fails there with a ClassCastException rather than with the missing-ID error.
   */
  @NonNull
  public final LinearLayout btnProcced;

  /**
   * Fourteen EditText fields, bound from R.id.edit_box1 through R.id.edit_box14. They are declared
   * in name-sorted order (1, 10, 11, 12, 13, 14, 2, …, 9), not numeric order. The constructor
   * parameters, the assignments and the lookups in bind all follow that same order, so code that
   * walks them as a sequence has to order them itself.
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
   * A SlideToActView bound from R.id.example. The binding only holds the reference; any slide
   * listener has to be attached by the caller.
   */
  @NonNull
  public final SlideToActView example;

  /**
   * Bound from R.id.img_cross. The underscore ID is turned into the camel-case field name, the
   * same rule that maps edit_box1 to editBox1.
   */
  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgvector;

  /**
   * A BottomSheetKeyboardView bound from R.id.keyboard. It is a project view type, and the binding
   * only stores it without configuring it.
   */
  @NonNull
  public final BottomSheetKeyboardView keyboard;

  /**
   * First of sixteen LinearLayout fields named lnr…, running through lnrviewdetailstext. Counting
   * btnProcced, the binding has seventeen LinearLayouts in all. Each one is looked up separately
   * in bind, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout lnrAtm;

  @NonNull
  public final LinearLayout lnrNo;

  /**
   * Bound from R.id.lnr_set_cc_view. Both underscores are dropped and the following letters are
   * capitalised.
   */
  @NonNull
  public final LinearLayout lnrSetCcView;

  @NonNull
  public final LinearLayout lnrbottom;

  @NonNull
  public final LinearLayout lnrcomfirmcardmpin;

  @NonNull
  public final LinearLayout lnrcontactless;

  @NonNull
  public final LinearLayout lnrecom;

  @NonNull
  public final LinearLayout lnrmpin;

  @NonNull
  public final LinearLayout lnrpatnerdetails;

  @NonNull
  public final LinearLayout lnrpin;

  @NonNull
  public final LinearLayout lnrpos;

  @NonNull
  public final LinearLayout lnrsetdebitcarddetails;

  @NonNull
  public final LinearLayout lnrshow;

  /**
   * Bound from R.id.lnrtransaction_type. Only the part after the underscore gets a capital, which
   * gives lnrtransactionType.
   */
  @NonNull
  public final LinearLayout lnrtransactionType;

  @NonNull
  public final LinearLayout lnrupi;

  @NonNull
  public final LinearLayout lnrviewdetailstext;

  /**
   * A RecyclerView bound from R.id.rcydetails. The binding sets neither an adapter nor a layout
   * manager, so the caller must supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rcydetails;

  /**
   * First of three nested RelativeLayouts: rltDummy, rlttop and rlttopmpin. They are children
   * found beneath the root and are distinct objects from rootView, even though they share its
   * type.
   */
  @NonNull
  public final RelativeLayout rltDummy;

  @NonNull
  public final RelativeLayout rlttop;

  @NonNull
  public final RelativeLayout rlttopmpin;

  /**
   * First of the text fields declared with the custom text view type from com.melvebex.Utils.
   * txtcancel is the only text field not declared with this type. Each is bound from the R.id
   * entry of the same name, since these IDs have no underscores to convert.
   */
  @NonNull
  public final CustomYesPay_SDK_TextView txtATMDomLimit;

  @NonNull
  public final CustomYesPay_SDK_TextView txtATMIntLimit;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAtmIntFlag;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAtmIntTxn;

  @NonNull
  public final CustomYesPay_SDK_TextView txtBudgetFlag;

  @NonNull
  public final CustomYesPay_SDK_TextView txtContactIntFlag;

  @NonNull
  public final CustomYesPay_SDK_TextView txtContactIntTxn;

  @NonNull
  public final CustomYesPay_SDK_TextView txtContactlessDomLimit;

  @NonNull
  public final CustomYesPay_SDK_TextView txtContactlessIntLimit;

  @NonNull
  public final CustomYesPay_SDK_TextView txtDomAtmFlag;

  @NonNull
  public final CustomYesPay_SDK_TextView txtDomAtmTxn;

  @NonNull
  public final CustomYesPay_SDK_TextView txtDomContactFlag;

  @NonNull
  public final CustomYesPay_SDK_TextView txtDomContactTxn;

  @NonNull
  public final CustomYesPay_SDK_TextView txtDomEcomFlag;

  @NonNull
  public final CustomYesPay_SDK_TextView txtDomEcomTxn;

  @NonNull
  public final CustomYesPay_SDK_TextView txtDomPosFlag;

  @NonNull
  public final CustomYesPay_SDK_TextView txtDomPosTxn;

  @NonNull
  public final CustomYesPay_SDK_TextView txtDomUpi;

  @NonNull
  public final CustomYesPay_SDK_TextView txtDomUpiFlag;

  @NonNull
  public final CustomYesPay_SDK_TextView txtEcomDomLimit;

  @NonNull
  public final CustomYesPay_SDK_TextView txtEcomIntFlag;

  @NonNull
  public final CustomYesPay_SDK_TextView txtEcomIntLimit;

  @NonNull
  public final CustomYesPay_SDK_TextView txtEcomIntTxn;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderTittle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtIFSCNumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtPosDomLimit;

  @NonNull
  public final CustomYesPay_SDK_TextView txtPosIntFlag;

  @NonNull
  public final CustomYesPay_SDK_TextView txtPosIntLimit;

  @NonNull
  public final CustomYesPay_SDK_TextView txtPosIntTxn;

  @NonNull
  public final CustomYesPay_SDK_TextView txtaccountNumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtacno;

  @NonNull
  public final CustomYesPay_SDK_TextView txtbeneficaryName;

  /**
   * Declared as a plain TextView, unlike its neighbours. Callers get only the TextView API through
   * this field without a cast.
   */
  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtcardnumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtconfirm6digitpinerror;

  @NonNull
  public final CustomYesPay_SDK_TextView txtenter6digit;

  @NonNull
  public final CustomYesPay_SDK_TextView txtifsc;

  @NonNull
  public final CustomYesPay_SDK_TextView txtinternationalFlag;

  @NonNull
  public final CustomYesPay_SDK_TextView txtshow;

  @NonNull
  public final CustomYesPay_SDK_TextView txttxnType;

  /**
   * First of five fields typed as plain View: viewAtm, viewcontact, viewecom, viewpos and viewupi.
   * Because the declared type is View, any element in the layout satisfies the assignment in bind,
   * and only the View API is reachable without a cast.
   */
  @NonNull
  public final View viewAtm;

  @NonNull
  public final View viewcontact;

  @NonNull
  public final View viewecom;

  @NonNull
  public final View viewpos;

  @NonNull
  public final View viewupi;

  public BottomSheetAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnProcced, @NonNull EditText editBox1, @NonNull EditText editBox10,
      @NonNull EditText editBox11, @NonNull EditText editBox12, @NonNull EditText editBox13,
      @NonNull EditText editBox14, @NonNull EditText editBox2, @NonNull EditText editBox3,
      @NonNull EditText editBox4, @NonNull EditText editBox5, @NonNull EditText editBox6,
      @NonNull EditText editBox7, @NonNull EditText editBox8, @NonNull EditText editBox9,
      @NonNull SlideToActView example, @NonNull ImageView imgCross, @NonNull ImageView imgvector,
      @NonNull BottomSheetKeyboardView keyboard, @NonNull LinearLayout lnrAtm,
      @NonNull LinearLayout lnrNo, @NonNull LinearLayout lnrSetCcView,
      @NonNull LinearLayout lnrbottom, @NonNull LinearLayout lnrcomfirmcardmpin,
      @NonNull LinearLayout lnrcontactless, @NonNull LinearLayout lnrecom,
      @NonNull LinearLayout lnrmpin, @NonNull LinearLayout lnrpatnerdetails,
      @NonNull LinearLayout lnrpin, @NonNull LinearLayout lnrpos,
      @NonNull LinearLayout lnrsetdebitcarddetails, @NonNull LinearLayout lnrshow,
      @NonNull LinearLayout lnrtransactionType, @NonNull LinearLayout lnrupi,
      @NonNull LinearLayout lnrviewdetailstext, @NonNull RecyclerView rcydetails,
      @NonNull RelativeLayout rltDummy, @NonNull RelativeLayout rlttop,
      @NonNull RelativeLayout rlttopmpin, @NonNull CustomYesPay_SDK_TextView txtATMDomLimit,
      @NonNull CustomYesPay_SDK_TextView txtATMIntLimit,
      @NonNull CustomYesPay_SDK_TextView txtAtmIntFlag,
      @NonNull CustomYesPay_SDK_TextView txtAtmIntTxn,
      @NonNull CustomYesPay_SDK_TextView txtBudgetFlag,
      @NonNull CustomYesPay_SDK_TextView txtContactIntFlag,
      @NonNull CustomYesPay_SDK_TextView txtContactIntTxn,
      @NonNull CustomYesPay_SDK_TextView txtContactlessDomLimit,
      @NonNull CustomYesPay_SDK_TextView txtContactlessIntLimit,
      @NonNull CustomYesPay_SDK_TextView txtDomAtmFlag, @NonNull CustomYesPay_SDK_TextView txtDomAtmTxn,
      @NonNull CustomYesPay_SDK_TextView txtDomContactFlag,
      @NonNull CustomYesPay_SDK_TextView txtDomContactTxn,
      @NonNull CustomYesPay_SDK_TextView txtDomEcomFlag,
      @NonNull CustomYesPay_SDK_TextView txtDomEcomTxn,
      @NonNull CustomYesPay_SDK_TextView txtDomPosFlag, @NonNull CustomYesPay_SDK_TextView txtDomPosTxn,
      @NonNull CustomYesPay_SDK_TextView txtDomUpi, @NonNull CustomYesPay_SDK_TextView txtDomUpiFlag,
      @NonNull CustomYesPay_SDK_TextView txtEcomDomLimit,
      @NonNull CustomYesPay_SDK_TextView txtEcomIntFlag,
      @NonNull CustomYesPay_SDK_TextView txtEcomIntLimit,
      @NonNull CustomYesPay_SDK_TextView txtEcomIntTxn,
      @NonNull CustomYesPay_SDK_TextView txtHeaderText,
      @NonNull CustomYesPay_SDK_TextView txtHeaderTittle,
      @NonNull CustomYesPay_SDK_TextView txtIFSCNumber,
      @NonNull CustomYesPay_SDK_TextView txtPosDomLimit,
      @NonNull CustomYesPay_SDK_TextView txtPosIntFlag,
      @NonNull CustomYesPay_SDK_TextView txtPosIntLimit,
      @NonNull CustomYesPay_SDK_TextView txtPosIntTxn,
      @NonNull CustomYesPay_SDK_TextView txtaccountNumber, @NonNull CustomYesPay_SDK_TextView txtacno,
      @NonNull CustomYesPay_SDK_TextView txtbeneficaryName, @NonNull TextView txtcancel,
      @NonNull CustomYesPay_SDK_TextView txtcardnumber,
      @NonNull CustomYesPay_SDK_TextView txtconfirm6digitpinerror,
      @NonNull CustomYesPay_SDK_TextView txtenter6digit, @NonNull CustomYesPay_SDK_TextView txtifsc,
      @NonNull CustomYesPay_SDK_TextView txtinternationalFlag,
      @NonNull CustomYesPay_SDK_TextView txtshow, @NonNull CustomYesPay_SDK_TextView txttxnType,
      @NonNull View viewAtm, @NonNull View viewcontact, @NonNull View viewecom,
      @NonNull View viewpos, @NonNull View viewupi) {
    // Each final field is assigned exactly once here, which Java requires for final fields. The
    // assignments follow the parameter list one for one.
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.editBox1 = editBox1;
    this.editBox10 = editBox10;
    this.editBox11 = editBox11;
    this.editBox12 = editBox12;
    this.editBox13 = editBox13;
    this.editBox14 = editBox14;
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
    this.lnrAtm = lnrAtm;
    this.lnrNo = lnrNo;
    this.lnrSetCcView = lnrSetCcView;
    this.lnrbottom = lnrbottom;
    this.lnrcomfirmcardmpin = lnrcomfirmcardmpin;
    this.lnrcontactless = lnrcontactless;
    this.lnrecom = lnrecom;
    this.lnrmpin = lnrmpin;
    this.lnrpatnerdetails = lnrpatnerdetails;
    this.lnrpin = lnrpin;
    this.lnrpos = lnrpos;
    this.lnrsetdebitcarddetails = lnrsetdebitcarddetails;
    this.lnrshow = lnrshow;
    this.lnrtransactionType = lnrtransactionType;
    this.lnrupi = lnrupi;
    this.lnrviewdetailstext = lnrviewdetailstext;
    this.rcydetails = rcydetails;
    this.rltDummy = rltDummy;
    this.rlttop = rlttop;
    this.rlttopmpin = rlttopmpin;
    this.txtATMDomLimit = txtATMDomLimit;
    this.txtATMIntLimit = txtATMIntLimit;
    this.txtAtmIntFlag = txtAtmIntFlag;
    this.txtAtmIntTxn = txtAtmIntTxn;
    this.txtBudgetFlag = txtBudgetFlag;
    this.txtContactIntFlag = txtContactIntFlag;
    this.txtContactIntTxn = txtContactIntTxn;
    this.txtContactlessDomLimit = txtContactlessDomLimit;
    this.txtContactlessIntLimit = txtContactlessIntLimit;
    this.txtDomAtmFlag = txtDomAtmFlag;
    this.txtDomAtmTxn = txtDomAtmTxn;
    this.txtDomContactFlag = txtDomContactFlag;
    this.txtDomContactTxn = txtDomContactTxn;
    this.txtDomEcomFlag = txtDomEcomFlag;
    this.txtDomEcomTxn = txtDomEcomTxn;
    this.txtDomPosFlag = txtDomPosFlag;
    this.txtDomPosTxn = txtDomPosTxn;
    this.txtDomUpi = txtDomUpi;
    this.txtDomUpiFlag = txtDomUpiFlag;
    this.txtEcomDomLimit = txtEcomDomLimit;
    this.txtEcomIntFlag = txtEcomIntFlag;
    this.txtEcomIntLimit = txtEcomIntLimit;
    this.txtEcomIntTxn = txtEcomIntTxn;
    this.txtHeaderText = txtHeaderText;
    this.txtHeaderTittle = txtHeaderTittle;
    this.txtIFSCNumber = txtIFSCNumber;
    this.txtPosDomLimit = txtPosDomLimit;
    this.txtPosIntFlag = txtPosIntFlag;
    this.txtPosIntLimit = txtPosIntLimit;
    this.txtPosIntTxn = txtPosIntTxn;
    this.txtaccountNumber = txtaccountNumber;
    this.txtacno = txtacno;
    this.txtbeneficaryName = txtbeneficaryName;
    this.txtcancel = txtcancel;
    this.txtcardnumber = txtcardnumber;
    this.txtconfirm6digitpinerror = txtconfirm6digitpinerror;
    this.txtenter6digit = txtenter6digit;
    this.txtifsc = txtifsc;
    this.txtinternationalFlag = txtinternationalFlag;
    this.txtshow = txtshow;
    this.txttxnType = txttxnType;
    this.viewAtm = viewAtm;
    this.viewcontact = viewcontact;
    this.viewecom = viewecom;
    this.viewpos = viewpos;
    this.viewupi = viewupi;
  }

  /**
   * Returns the stored rootView as a RelativeLayout, narrower than the View declared by the
   * ViewBinding interface. This is the view a caller adds to a window or container to show the
   * layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. This is the form to use when the caller will
   * place the root somewhere itself.
   */
  @NonNull
  public static BottomSheetAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater cannot build layout params for the root. The
    // root's layout_* attributes from the XML therefore take no effect until the caller adds the
    // view to a container with its own params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against an optional parent and optionally adds the result to it. If
   * attachToParent is true, parent must be non-null, because the method calls parent.addView on it
   * directly.
   */
  @NonNull
  public static BottomSheetAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. With true, LayoutInflater
    // would return the parent instead of the inflated view, and bind would then search and cast
    // the parent. Passing the parent still lets the inflater build layout params for the root from
    // the parent's type.
    View root = inflater.inflate(R.layout.bottom_sheet_authentication, parent, false);
    // Attachment is done by hand after inflation, so root stays the inflated RelativeLayout
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run beneath root only, whether or not it has been attached, so views elsewhere in
    // the parent are never picked up.
    return bind(root);
  }

  /**
   * Builds a binding from an already-inflated view, for example one inflated elsewhere from the
   * same layout. It returns a fully populated binding or throws; it never returns null or a partly
   * filled object.
   */
  @NonNull
  public static BottomSheetAuthenticationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // A labeled block serves as a shared failure exit. Any break missingId skips the return at the
    // bottom and lands on the throw after the block. id is declared outside the block and
    // reassigned before each lookup, so at the throw it still holds the ID whose lookup just
    // failed.
    missingId: {
      // Lookups run in field-declaration order, and the first null stops the scan. If both
      // keyboard and rcydetails were absent, the exception would name keyboard, because it is
      // checked earlier, and rcydetails would not be checked at all.
      id = R.id.btnProcced;
      // ViewBindings.findChildViewById searches the views beneath rootView for the ID and returns
      // null when there is no match. Its generic result is cast on assignment to the declared
      // local type.
      LinearLayout btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      // The edit box IDs use underscores (edit_box1), while their fields are camel case
      // (editBox1). When renaming in the layout, change both this R.id reference and the field, or
      // the build fails on the missing R.id constant.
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

      // Checked after all fourteen edit boxes, so a missing edit box is reported before a missing
      // slide view.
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

      // The lookup is typed as BottomSheetKeyboardView, so the layout element with this ID must be
      // that class or a subclass of it.
      id = R.id.keyboard;
      BottomSheetKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lnrAtm;
      LinearLayout lnrAtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrAtm == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = ViewBindings.findChildViewById(rootView, id);
      if (lnrNo == null) {
        break missingId;
      }

      // The underscore ID lnr_set_cc_view is looked up here, but it is stored as lnrSetCcView.
      id = R.id.lnr_set_cc_view;
      LinearLayout lnrSetCcView = ViewBindings.findChildViewById(rootView, id);
      if (lnrSetCcView == null) {
        break missingId;
      }

      id = R.id.lnrbottom;
      LinearLayout lnrbottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrbottom == null) {
        break missingId;
      }

      id = R.id.lnrcomfirmcardmpin;
      LinearLayout lnrcomfirmcardmpin = ViewBindings.findChildViewById(rootView, id);
      if (lnrcomfirmcardmpin == null) {
        break missingId;
      }

      id = R.id.lnrcontactless;
      LinearLayout lnrcontactless = ViewBindings.findChildViewById(rootView, id);
      if (lnrcontactless == null) {
        break missingId;
      }

      id = R.id.lnrecom;
      LinearLayout lnrecom = ViewBindings.findChildViewById(rootView, id);
      if (lnrecom == null) {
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

      id = R.id.lnrpin;
      LinearLayout lnrpin = ViewBindings.findChildViewById(rootView, id);
      if (lnrpin == null) {
        break missingId;
      }

      id = R.id.lnrpos;
      LinearLayout lnrpos = ViewBindings.findChildViewById(rootView, id);
      if (lnrpos == null) {
        break missingId;
      }

      id = R.id.lnrsetdebitcarddetails;
      LinearLayout lnrsetdebitcarddetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrsetdebitcarddetails == null) {
        break missingId;
      }

      id = R.id.lnrshow;
      LinearLayout lnrshow = ViewBindings.findChildViewById(rootView, id);
      if (lnrshow == null) {
        break missingId;
      }

      // The underscore ID lnrtransaction_type is looked up here, but it is stored as
      // lnrtransactionType.
      id = R.id.lnrtransaction_type;
      LinearLayout lnrtransactionType = ViewBindings.findChildViewById(rootView, id);
      if (lnrtransactionType == null) {
        break missingId;
      }

      id = R.id.lnrupi;
      LinearLayout lnrupi = ViewBindings.findChildViewById(rootView, id);
      if (lnrupi == null) {
        break missingId;
      }

      id = R.id.lnrviewdetailstext;
      LinearLayout lnrviewdetailstext = ViewBindings.findChildViewById(rootView, id);
      if (lnrviewdetailstext == null) {
        break missingId;
      }

      // Only the view's presence and type are checked here. Its list contents are not touched.
      id = R.id.rcydetails;
      RecyclerView rcydetails = ViewBindings.findChildViewById(rootView, id);
      if (rcydetails == null) {
        break missingId;
      }

      // The three nested RelativeLayouts are checked in the order rltDummy, rlttop, rlttopmpin,
      // which is their declaration order.
      id = R.id.rltDummy;
      RelativeLayout rltDummy = ViewBindings.findChildViewById(rootView, id);
      if (rltDummy == null) {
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

      // The text field lookups start here. They run in case-sensitive name order, so capitalised
      // names such as txtATMDomLimit come before lower-case ones such as txtaccountNumber.
      id = R.id.txtATMDomLimit;
      CustomYesPay_SDK_TextView txtATMDomLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtATMDomLimit == null) {
        break missingId;
      }

      id = R.id.txtATMIntLimit;
      CustomYesPay_SDK_TextView txtATMIntLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtATMIntLimit == null) {
        break missingId;
      }

      id = R.id.txtAtmIntFlag;
      CustomYesPay_SDK_TextView txtAtmIntFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtAtmIntFlag == null) {
        break missingId;
      }

      id = R.id.txtAtmIntTxn;
      CustomYesPay_SDK_TextView txtAtmIntTxn = ViewBindings.findChildViewById(rootView, id);
      if (txtAtmIntTxn == null) {
        break missingId;
      }

      id = R.id.txtBudgetFlag;
      CustomYesPay_SDK_TextView txtBudgetFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtBudgetFlag == null) {
        break missingId;
      }

      id = R.id.txtContactIntFlag;
      CustomYesPay_SDK_TextView txtContactIntFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtContactIntFlag == null) {
        break missingId;
      }

      id = R.id.txtContactIntTxn;
      CustomYesPay_SDK_TextView txtContactIntTxn = ViewBindings.findChildViewById(rootView, id);
      if (txtContactIntTxn == null) {
        break missingId;
      }

      id = R.id.txtContactlessDomLimit;
      CustomYesPay_SDK_TextView txtContactlessDomLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtContactlessDomLimit == null) {
        break missingId;
      }

      id = R.id.txtContactlessIntLimit;
      CustomYesPay_SDK_TextView txtContactlessIntLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtContactlessIntLimit == null) {
        break missingId;
      }

      id = R.id.txtDomAtmFlag;
      CustomYesPay_SDK_TextView txtDomAtmFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtDomAtmFlag == null) {
        break missingId;
      }

      id = R.id.txtDomAtmTxn;
      CustomYesPay_SDK_TextView txtDomAtmTxn = ViewBindings.findChildViewById(rootView, id);
      if (txtDomAtmTxn == null) {
        break missingId;
      }

      id = R.id.txtDomContactFlag;
      CustomYesPay_SDK_TextView txtDomContactFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtDomContactFlag == null) {
        break missingId;
      }

      id = R.id.txtDomContactTxn;
      CustomYesPay_SDK_TextView txtDomContactTxn = ViewBindings.findChildViewById(rootView, id);
      if (txtDomContactTxn == null) {
        break missingId;
      }

      id = R.id.txtDomEcomFlag;
      CustomYesPay_SDK_TextView txtDomEcomFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtDomEcomFlag == null) {
        break missingId;
      }

      id = R.id.txtDomEcomTxn;
      CustomYesPay_SDK_TextView txtDomEcomTxn = ViewBindings.findChildViewById(rootView, id);
      if (txtDomEcomTxn == null) {
        break missingId;
      }

      id = R.id.txtDomPosFlag;
      CustomYesPay_SDK_TextView txtDomPosFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtDomPosFlag == null) {
        break missingId;
      }

      id = R.id.txtDomPosTxn;
      CustomYesPay_SDK_TextView txtDomPosTxn = ViewBindings.findChildViewById(rootView, id);
      if (txtDomPosTxn == null) {
        break missingId;
      }

      id = R.id.txtDomUpi;
      CustomYesPay_SDK_TextView txtDomUpi = ViewBindings.findChildViewById(rootView, id);
      if (txtDomUpi == null) {
        break missingId;
      }

      id = R.id.txtDomUpiFlag;
      CustomYesPay_SDK_TextView txtDomUpiFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtDomUpiFlag == null) {
        break missingId;
      }

      id = R.id.txtEcomDomLimit;
      CustomYesPay_SDK_TextView txtEcomDomLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtEcomDomLimit == null) {
        break missingId;
      }

      id = R.id.txtEcomIntFlag;
      CustomYesPay_SDK_TextView txtEcomIntFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtEcomIntFlag == null) {
        break missingId;
      }

      id = R.id.txtEcomIntLimit;
      CustomYesPay_SDK_TextView txtEcomIntLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtEcomIntLimit == null) {
        break missingId;
      }

      id = R.id.txtEcomIntTxn;
      CustomYesPay_SDK_TextView txtEcomIntTxn = ViewBindings.findChildViewById(rootView, id);
      if (txtEcomIntTxn == null) {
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

      id = R.id.txtPosDomLimit;
      CustomYesPay_SDK_TextView txtPosDomLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtPosDomLimit == null) {
        break missingId;
      }

      id = R.id.txtPosIntFlag;
      CustomYesPay_SDK_TextView txtPosIntFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtPosIntFlag == null) {
        break missingId;
      }

      id = R.id.txtPosIntLimit;
      CustomYesPay_SDK_TextView txtPosIntLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtPosIntLimit == null) {
        break missingId;
      }

      id = R.id.txtPosIntTxn;
      CustomYesPay_SDK_TextView txtPosIntTxn = ViewBindings.findChildViewById(rootView, id);
      if (txtPosIntTxn == null) {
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

      // Looked up as a plain TextView. Any TextView subclass with this ID satisfies the
      // assignment.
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

      id = R.id.txtinternationalFlag;
      CustomYesPay_SDK_TextView txtinternationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtinternationalFlag == null) {
        break missingId;
      }

      id = R.id.txtshow;
      CustomYesPay_SDK_TextView txtshow = ViewBindings.findChildViewById(rootView, id);
      if (txtshow == null) {
        break missingId;
      }

      id = R.id.txttxnType;
      CustomYesPay_SDK_TextView txttxnType = ViewBindings.findChildViewById(rootView, id);
      if (txttxnType == null) {
        break missingId;
      }

      // Typed as View, so this lookup cannot fail on type. It fails only when the ID is absent.
      id = R.id.viewAtm;
      View viewAtm = ViewBindings.findChildViewById(rootView, id);
      if (viewAtm == null) {
        break missingId;
      }

      id = R.id.viewcontact;
      View viewcontact = ViewBindings.findChildViewById(rootView, id);
      if (viewcontact == null) {
        break missingId;
      }

      id = R.id.viewecom;
      View viewecom = ViewBindings.findChildViewById(rootView, id);
      if (viewecom == null) {
        break missingId;
      }

      id = R.id.viewpos;
      View viewpos = ViewBindings.findChildViewById(rootView, id);
      if (viewpos == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every ID was found.
      id = R.id.viewupi;
      View viewupi = ViewBindings.findChildViewById(rootView, id);
      if (viewupi == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all lookups pass. A root of another type
      // therefore throws a ClassCastException here, while a missing child is always reported first
      // through the named-ID error below.
      return new BottomSheetAuthenticationBinding((RelativeLayout) rootView, btnProcced, editBox1,
          editBox10, editBox11, editBox12, editBox13, editBox14, editBox2, editBox3, editBox4,
          editBox5, editBox6, editBox7, editBox8, editBox9, example, imgCross, imgvector, keyboard,
          lnrAtm, lnrNo, lnrSetCcView, lnrbottom, lnrcomfirmcardmpin, lnrcontactless, lnrecom,
          lnrmpin, lnrpatnerdetails, lnrpin, lnrpos, lnrsetdebitcarddetails, lnrshow,
          lnrtransactionType, lnrupi, lnrviewdetailstext, rcydetails, rltDummy, rlttop, rlttopmpin,
          txtATMDomLimit, txtATMIntLimit, txtAtmIntFlag, txtAtmIntTxn, txtBudgetFlag,
          txtContactIntFlag, txtContactIntTxn, txtContactlessDomLimit, txtContactlessIntLimit,
          txtDomAtmFlag, txtDomAtmTxn, txtDomContactFlag, txtDomContactTxn, txtDomEcomFlag,
          txtDomEcomTxn, txtDomPosFlag, txtDomPosTxn, txtDomUpi, txtDomUpiFlag, txtEcomDomLimit,
          txtEcomIntFlag, txtEcomIntLimit, txtEcomIntTxn, txtHeaderText, txtHeaderTittle,
          txtIFSCNumber, txtPosDomLimit, txtPosIntFlag, txtPosIntLimit, txtPosIntTxn,
          txtaccountNumber, txtacno, txtbeneficaryName, txtcancel, txtcardnumber,
          txtconfirm6digitpinerror, txtenter6digit, txtifsc, txtinternationalFlag, txtshow,
          txttxnType, viewAtm, viewcontact, viewecom, viewpos, viewupi);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing keyboard view would be reported as com.melvebex:id/keyboard.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means a caller never receives a binding with a null field, which would
    // otherwise surface later at some unrelated use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
