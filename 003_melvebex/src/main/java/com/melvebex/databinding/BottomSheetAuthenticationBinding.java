/*
 * Inflates or attaches the bottom_sheet_authentication layout and collects typed references to its
 * child views in one object, so code that drives the bottom sheet reads final fields instead of
 * searching the tree each time. Control runs from either inflate overload, which builds the tree
 * and passes its root to bind. bind resolves every child by its R.id constant in a fixed order,
 * then either throws on the first absent one or hands all of them to the constructor. The
 * constructor only stores references, and getRoot returns the same RelativeLayout that bind was
 * given. An instance exists only when all 81 child lookups succeed, so a binding built by bind
 * never has a null field.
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

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class BottomSheetAuthenticationBinding implements ViewBinding {
  /**
   * The top of the tree passed to bind. bind casts it to RelativeLayout only at the final
   * constructor call. A layout whose root is some other class therefore gets through every child
   * lookup and then fails with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnProcced;

  /**
   * The fourteen EditText fields run editBox1, then editBox10 to editBox14, then editBox2 to
   * editBox9, in text order rather than numeric order. The constructor parameters and the argument
   * list in bind follow that same order. Anyone calling the constructor directly must pass them
   * positionally in this sequence, or the boxes will be swapped without any error.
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
   * Declared with the slide control class from the com.ncorti.slidetoact library, so the view
   * found at R.id.example has to be that class or a subclass. Otherwise bind's typed assignment
   * throws ClassCastException.
   */
  @NonNull
  public final SlideToActView example;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgvector;

  /**
   * Typed with the project's own BottomSheetKeyboardView, so the layout must place that class, or
   * a subclass, at R.id.keyboard.
   */
  @NonNull
  public final BottomSheetKeyboardView keyboard;

  @NonNull
  public final LinearLayout lnrAtm;

  @NonNull
  public final LinearLayout lnrNo;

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

  @NonNull
  public final LinearLayout lnrtransactionType;

  @NonNull
  public final LinearLayout lnrviewdetailstext;

  /**
   * Only located here. Nothing in this class sets an adapter or layout manager on it, so it
   * displays no rows until the owning code attaches them.
   */
  @NonNull
  public final RecyclerView rcydetails;

  @NonNull
  public final RelativeLayout rltDummy;

  @NonNull
  public final RelativeLayout rlttop;

  @NonNull
  public final RelativeLayout rlttopmpin;

  /**
   * From here to txttxnType, every text field except txtcancel uses the project's custom text view
   * class. Each one is found by an R.id constant of the same spelling as the field.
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
   * Typed as plain TextView, unlike its custom-typed neighbours, so any TextView or subclass at
   * R.id.txtcancel satisfies bind.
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
   * The four view fields from here on are held as plain View. bind requires only that something
   * exists at each ID, whatever its class.
   */
  @NonNull
  public final View viewAtm;

  @NonNull
  public final View viewcontact;

  @NonNull
  public final View viewecom;

  @NonNull
  public final View viewpos;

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
      @NonNull LinearLayout lnrtransactionType, @NonNull LinearLayout lnrviewdetailstext,
      @NonNull RecyclerView rcydetails, @NonNull RelativeLayout rltDummy,
      @NonNull RelativeLayout rlttop, @NonNull RelativeLayout rlttopmpin,
      @NonNull CustomYesPay_SDK_TextView txtATMDomLimit,
      @NonNull CustomYesPay_SDK_TextView txtATMIntLimit,
      @NonNull CustomYesPay_SDK_TextView txtAtmIntFlag,
      @NonNull CustomYesPay_SDK_TextView txtAtmIntTxn,
      @NonNull CustomYesPay_SDK_TextView txtBudgetFlag,
      @NonNull CustomYesPay_SDK_TextView txtContactIntFlag,
      @NonNull CustomYesPay_SDK_TextView txtContactIntTxn,
      @NonNull CustomYesPay_SDK_TextView txtContactlessDomLimit,
      @NonNull CustomYesPay_SDK_TextView txtContactlessIntLimit,
      @NonNull CustomYesPay_SDK_TextView txtDomAtmFlag,
      @NonNull CustomYesPay_SDK_TextView txtDomAtmTxn,
      @NonNull CustomYesPay_SDK_TextView txtDomContactFlag,
      @NonNull CustomYesPay_SDK_TextView txtDomContactTxn,
      @NonNull CustomYesPay_SDK_TextView txtDomEcomFlag,
      @NonNull CustomYesPay_SDK_TextView txtDomEcomTxn,
      @NonNull CustomYesPay_SDK_TextView txtDomPosFlag,
      @NonNull CustomYesPay_SDK_TextView txtDomPosTxn,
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
      @NonNull CustomYesPay_SDK_TextView txtaccountNumber,
      @NonNull CustomYesPay_SDK_TextView txtacno,
      @NonNull CustomYesPay_SDK_TextView txtbeneficaryName, @NonNull TextView txtcancel,
      @NonNull CustomYesPay_SDK_TextView txtcardnumber,
      @NonNull CustomYesPay_SDK_TextView txtconfirm6digitpinerror,
      @NonNull CustomYesPay_SDK_TextView txtenter6digit, @NonNull CustomYesPay_SDK_TextView txtifsc,
      @NonNull CustomYesPay_SDK_TextView txtinternationalFlag,
      @NonNull CustomYesPay_SDK_TextView txtshow, @NonNull CustomYesPay_SDK_TextView txttxnType,
      @NonNull View viewAtm, @NonNull View viewcontact, @NonNull View viewecom,
      @NonNull View viewpos) {
    // Every field is final and assigned exactly once here, so a binding keeps pointing at the same
    // view objects for its whole life. If the layout is inflated again, a new binding is needed to
    // reach the new views.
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
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout. This holds because bind cast
   * the root to that class before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, not a copy or a fresh lookup.
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent and nothing attached. The root therefore gets no
   * LayoutParams from the layout's own layout_ attributes until some container adds it and
   * supplies them.
   */
  @NonNull
  public static BottomSheetAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the branch that calls addView is
    // never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree, optionally adds it to parent, then binds. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static BottomSheetAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's attach flag, even when attaching is wanted. A non-null
    // parent is still used to generate LayoutParams for the root, and the return value stays the
    // inflated root itself. With true, the inflater would return the parent instead, and bind
    // would then search from the parent and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_authentication, parent, false);
    // Adding happens here, with the LayoutParams produced during inflation, before bind runs. If
    // bind then throws, the tree has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the inflated root and its descendants, so views elsewhere in parent with
    // the same IDs are never matched.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from the inflate methods, and searches it and its descendants.
   * Returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static BottomSheetAuthenticationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an exception.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path
    // below. Leaving the block is only possible through break, because its last statement returns.
    // The String named missingId further down may share the label's spelling, since Java keeps
    // labels in a separate namespace.
    missingId: {
      // id is set before each lookup and still holds the current ID when break runs, which is how
      // the error path knows which view was absent. The lookup order therefore decides which ID is
      // reported when several are missing. For example, if both btnProcced and keyboard are
      // absent, only btnProcced is named.
      id = R.id.btnProcced;
      // findViewById is generic, so the cast to LinearLayout happens at this assignment. A view of
      // the wrong class at this ID throws ClassCastException here rather than taking the
      // missing-view path. If the ID occurs more than once in the tree, whichever match the search
      // reaches first is the one bound.
      LinearLayout btnProcced = rootView.findViewById(id);
      if (btnProcced == null) {
        break missingId;
      }

      // Layout IDs and field names do not always match in spelling. edit_box1 fills editBox1, and
      // later img_cross, lnr_set_cc_view and lnrtransaction_type fill imgCross, lnrSetCcView and
      // lnrtransactionType. Searching the code for one spelling will not find the other.
      id = R.id.edit_box1;
      EditText editBox1 = rootView.findViewById(id);
      if (editBox1 == null) {
        break missingId;
      }

      // The edit boxes are fetched in the same text order as their fields, with edit_box10 right
      // after edit_box1. So a missing edit_box2 is only reported once edit_box10 through
      // edit_box14 have all been found.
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

      // Must resolve to the slide control class or a subclass. Another class here throws
      // ClassCastException instead of reaching the missing-view message.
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

      // Resolved as the project's BottomSheetKeyboardView; the same class rule as the other typed
      // lookups applies.
      id = R.id.keyboard;
      BottomSheetKeyboardView keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lnrAtm;
      LinearLayout lnrAtm = rootView.findViewById(id);
      if (lnrAtm == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = rootView.findViewById(id);
      if (lnrNo == null) {
        break missingId;
      }

      // Here the underscore spelling changes: the ID lnr_set_cc_view fills the field lnrSetCcView.
      id = R.id.lnr_set_cc_view;
      LinearLayout lnrSetCcView = rootView.findViewById(id);
      if (lnrSetCcView == null) {
        break missingId;
      }

      id = R.id.lnrbottom;
      LinearLayout lnrbottom = rootView.findViewById(id);
      if (lnrbottom == null) {
        break missingId;
      }

      id = R.id.lnrcomfirmcardmpin;
      LinearLayout lnrcomfirmcardmpin = rootView.findViewById(id);
      if (lnrcomfirmcardmpin == null) {
        break missingId;
      }

      id = R.id.lnrcontactless;
      LinearLayout lnrcontactless = rootView.findViewById(id);
      if (lnrcontactless == null) {
        break missingId;
      }

      id = R.id.lnrecom;
      LinearLayout lnrecom = rootView.findViewById(id);
      if (lnrecom == null) {
        break missingId;
      }

      id = R.id.lnrmpin;
      LinearLayout lnrmpin = rootView.findViewById(id);
      if (lnrmpin == null) {
        break missingId;
      }

      id = R.id.lnrpatnerdetails;
      LinearLayout lnrpatnerdetails = rootView.findViewById(id);
      if (lnrpatnerdetails == null) {
        break missingId;
      }

      id = R.id.lnrpin;
      LinearLayout lnrpin = rootView.findViewById(id);
      if (lnrpin == null) {
        break missingId;
      }

      id = R.id.lnrpos;
      LinearLayout lnrpos = rootView.findViewById(id);
      if (lnrpos == null) {
        break missingId;
      }

      id = R.id.lnrsetdebitcarddetails;
      LinearLayout lnrsetdebitcarddetails = rootView.findViewById(id);
      if (lnrsetdebitcarddetails == null) {
        break missingId;
      }

      id = R.id.lnrshow;
      LinearLayout lnrshow = rootView.findViewById(id);
      if (lnrshow == null) {
        break missingId;
      }

      id = R.id.lnrtransaction_type;
      LinearLayout lnrtransactionType = rootView.findViewById(id);
      // The ID lnrtransaction_type fills lnrtransactionType; only the letter after the underscore
      // changes case.
      if (lnrtransactionType == null) {
        break missingId;
      }

      id = R.id.lnrviewdetailstext;
      LinearLayout lnrviewdetailstext = rootView.findViewById(id);
      if (lnrviewdetailstext == null) {
        break missingId;
      }

      // Fetched as a RecyclerView, so the layout element at this ID must be that class or extend
      // it.
      id = R.id.rcydetails;
      RecyclerView rcydetails = rootView.findViewById(id);
      if (rcydetails == null) {
        break missingId;
      }

      id = R.id.rltDummy;
      RelativeLayout rltDummy = rootView.findViewById(id);
      if (rltDummy == null) {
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

      // From here on, each text lookup except txtcancel must find the custom text view class or a
      // subclass. A plain TextView at one of these IDs throws ClassCastException at the
      // assignment, before the null check is reached.
      id = R.id.txtATMDomLimit;
      CustomYesPay_SDK_TextView txtATMDomLimit = rootView.findViewById(id);
      if (txtATMDomLimit == null) {
        break missingId;
      }

      id = R.id.txtATMIntLimit;
      CustomYesPay_SDK_TextView txtATMIntLimit = rootView.findViewById(id);
      if (txtATMIntLimit == null) {
        break missingId;
      }

      id = R.id.txtAtmIntFlag;
      CustomYesPay_SDK_TextView txtAtmIntFlag = rootView.findViewById(id);
      if (txtAtmIntFlag == null) {
        break missingId;
      }

      id = R.id.txtAtmIntTxn;
      CustomYesPay_SDK_TextView txtAtmIntTxn = rootView.findViewById(id);
      if (txtAtmIntTxn == null) {
        break missingId;
      }

      id = R.id.txtBudgetFlag;
      CustomYesPay_SDK_TextView txtBudgetFlag = rootView.findViewById(id);
      if (txtBudgetFlag == null) {
        break missingId;
      }

      id = R.id.txtContactIntFlag;
      CustomYesPay_SDK_TextView txtContactIntFlag = rootView.findViewById(id);
      if (txtContactIntFlag == null) {
        break missingId;
      }

      id = R.id.txtContactIntTxn;
      CustomYesPay_SDK_TextView txtContactIntTxn = rootView.findViewById(id);
      if (txtContactIntTxn == null) {
        break missingId;
      }

      id = R.id.txtContactlessDomLimit;
      CustomYesPay_SDK_TextView txtContactlessDomLimit = rootView.findViewById(id);
      if (txtContactlessDomLimit == null) {
        break missingId;
      }

      id = R.id.txtContactlessIntLimit;
      CustomYesPay_SDK_TextView txtContactlessIntLimit = rootView.findViewById(id);
      if (txtContactlessIntLimit == null) {
        break missingId;
      }

      id = R.id.txtDomAtmFlag;
      CustomYesPay_SDK_TextView txtDomAtmFlag = rootView.findViewById(id);
      if (txtDomAtmFlag == null) {
        break missingId;
      }

      id = R.id.txtDomAtmTxn;
      CustomYesPay_SDK_TextView txtDomAtmTxn = rootView.findViewById(id);
      if (txtDomAtmTxn == null) {
        break missingId;
      }

      id = R.id.txtDomContactFlag;
      CustomYesPay_SDK_TextView txtDomContactFlag = rootView.findViewById(id);
      if (txtDomContactFlag == null) {
        break missingId;
      }

      id = R.id.txtDomContactTxn;
      CustomYesPay_SDK_TextView txtDomContactTxn = rootView.findViewById(id);
      if (txtDomContactTxn == null) {
        break missingId;
      }

      id = R.id.txtDomEcomFlag;
      CustomYesPay_SDK_TextView txtDomEcomFlag = rootView.findViewById(id);
      if (txtDomEcomFlag == null) {
        break missingId;
      }

      id = R.id.txtDomEcomTxn;
      CustomYesPay_SDK_TextView txtDomEcomTxn = rootView.findViewById(id);
      if (txtDomEcomTxn == null) {
        break missingId;
      }

      id = R.id.txtDomPosFlag;
      CustomYesPay_SDK_TextView txtDomPosFlag = rootView.findViewById(id);
      if (txtDomPosFlag == null) {
        break missingId;
      }

      id = R.id.txtDomPosTxn;
      CustomYesPay_SDK_TextView txtDomPosTxn = rootView.findViewById(id);
      if (txtDomPosTxn == null) {
        break missingId;
      }

      id = R.id.txtEcomDomLimit;
      CustomYesPay_SDK_TextView txtEcomDomLimit = rootView.findViewById(id);
      if (txtEcomDomLimit == null) {
        break missingId;
      }

      id = R.id.txtEcomIntFlag;
      CustomYesPay_SDK_TextView txtEcomIntFlag = rootView.findViewById(id);
      if (txtEcomIntFlag == null) {
        break missingId;
      }

      id = R.id.txtEcomIntLimit;
      CustomYesPay_SDK_TextView txtEcomIntLimit = rootView.findViewById(id);
      if (txtEcomIntLimit == null) {
        break missingId;
      }

      id = R.id.txtEcomIntTxn;
      CustomYesPay_SDK_TextView txtEcomIntTxn = rootView.findViewById(id);
      if (txtEcomIntTxn == null) {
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

      id = R.id.txtIFSCNumber;
      CustomYesPay_SDK_TextView txtIFSCNumber = rootView.findViewById(id);
      if (txtIFSCNumber == null) {
        break missingId;
      }

      id = R.id.txtPosDomLimit;
      CustomYesPay_SDK_TextView txtPosDomLimit = rootView.findViewById(id);
      if (txtPosDomLimit == null) {
        break missingId;
      }

      id = R.id.txtPosIntFlag;
      CustomYesPay_SDK_TextView txtPosIntFlag = rootView.findViewById(id);
      if (txtPosIntFlag == null) {
        break missingId;
      }

      id = R.id.txtPosIntLimit;
      CustomYesPay_SDK_TextView txtPosIntLimit = rootView.findViewById(id);
      if (txtPosIntLimit == null) {
        break missingId;
      }

      id = R.id.txtPosIntTxn;
      CustomYesPay_SDK_TextView txtPosIntTxn = rootView.findViewById(id);
      if (txtPosIntTxn == null) {
        break missingId;
      }

      id = R.id.txtaccountNumber;
      CustomYesPay_SDK_TextView txtaccountNumber = rootView.findViewById(id);
      if (txtaccountNumber == null) {
        break missingId;
      }

      id = R.id.txtacno;
      CustomYesPay_SDK_TextView txtacno = rootView.findViewById(id);
      if (txtacno == null) {
        break missingId;
      }

      id = R.id.txtbeneficaryName;
      CustomYesPay_SDK_TextView txtbeneficaryName = rootView.findViewById(id);
      if (txtbeneficaryName == null) {
        break missingId;
      }

      // The one text lookup typed as plain TextView, so any TextView or subclass at this ID is
      // accepted.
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

      id = R.id.txtenter6digit;
      CustomYesPay_SDK_TextView txtenter6digit = rootView.findViewById(id);
      if (txtenter6digit == null) {
        break missingId;
      }

      id = R.id.txtifsc;
      CustomYesPay_SDK_TextView txtifsc = rootView.findViewById(id);
      if (txtifsc == null) {
        break missingId;
      }

      id = R.id.txtinternationalFlag;
      CustomYesPay_SDK_TextView txtinternationalFlag = rootView.findViewById(id);
      if (txtinternationalFlag == null) {
        break missingId;
      }

      id = R.id.txtshow;
      CustomYesPay_SDK_TextView txtshow = rootView.findViewById(id);
      if (txtshow == null) {
        break missingId;
      }

      id = R.id.txttxnType;
      CustomYesPay_SDK_TextView txttxnType = rootView.findViewById(id);
      if (txttxnType == null) {
        break missingId;
      }

      // The last four lookups use plain View, so they can only fail by absence, never by class.
      id = R.id.viewAtm;
      View viewAtm = rootView.findViewById(id);
      if (viewAtm == null) {
        break missingId;
      }

      id = R.id.viewcontact;
      View viewcontact = rootView.findViewById(id);
      if (viewcontact == null) {
        break missingId;
      }

      id = R.id.viewecom;
      View viewecom = rootView.findViewById(id);
      if (viewecom == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every preceding check found a view.
      id = R.id.viewpos;
      View viewpos = rootView.findViewById(id);
      if (viewpos == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only here, after all children are found. The
      // arguments follow the constructor's parameter order exactly, including the text-ordered
      // edit boxes.
      return new BottomSheetAuthenticationBinding((RelativeLayout) rootView, btnProcced, editBox1,
          editBox10, editBox11, editBox12, editBox13, editBox14, editBox2, editBox3, editBox4,
          editBox5, editBox6, editBox7, editBox8, editBox9, example, imgCross, imgvector, keyboard,
          lnrAtm, lnrNo, lnrSetCcView, lnrbottom, lnrcomfirmcardmpin, lnrcontactless, lnrecom,
          lnrmpin, lnrpatnerdetails, lnrpin, lnrpos, lnrsetdebitcarddetails, lnrshow,
          lnrtransactionType, lnrviewdetailstext, rcydetails, rltDummy, rlttop, rlttopmpin,
          txtATMDomLimit, txtATMIntLimit, txtAtmIntFlag, txtAtmIntTxn, txtBudgetFlag,
          txtContactIntFlag, txtContactIntTxn, txtContactlessDomLimit, txtContactlessIntLimit,
          txtDomAtmFlag, txtDomAtmTxn, txtDomContactFlag, txtDomContactTxn, txtDomEcomFlag,
          txtDomEcomTxn, txtDomPosFlag, txtDomPosTxn, txtEcomDomLimit, txtEcomIntFlag,
          txtEcomIntLimit, txtEcomIntTxn, txtHeaderText, txtHeaderTittle, txtIFSCNumber,
          txtPosDomLimit, txtPosIntFlag, txtPosIntLimit, txtPosIntTxn, txtaccountNumber, txtacno,
          txtbeneficaryName, txtcancel, txtcardnumber, txtconfirm6digitpinerror, txtenter6digit,
          txtifsc, txtinternationalFlag, txtshow, txttxnType, viewAtm, viewcontact, viewecom,
          viewpos);
    }
    // Reached only via break, with id still holding the absent view's ID. getResourceName turns it
    // into a package:type/entry string, so a missing btnProcced yields a name ending in
    // id/btnProcced rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that wants to handle a missing view
    // must catch that type, not a resource or inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
