/*
 * Binds the views of the activity_create_sr layout to typed, non-null fields so activity code can
 * reach them without its own findViewById calls. A caller gets an instance from inflate, which
 * inflates the layout and hands the new root to bind, or calls bind directly on a root it already
 * has. bind looks up every required child by resource id in a fixed order. If any child is absent
 * it stops and throws NullPointerException naming that id. Otherwise it passes the found views to
 * the constructor, which only stores them. Afterwards the instance holds the same view objects for
 * as long as the caller keeps it.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class ActivityCreateSrBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout before storing it here,
   * and getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Both buttons are required: bind looks up btnNext first of all children, so a layout without it
   * fails with that id in the message before anything else is checked.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnOk;

  /**
   * The five numbered check boxes and checkboxAll are separate views with separate ids; this class
   * sets no listeners and keeps no link between them, so any checking of all boxes together has to
   * be done by the caller.
   */
  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final CheckBox checkbox4;

  @NonNull
  public final CheckBox checkbox5;

  @NonNull
  public final CheckBox checkboxAll;

  /**
   * Plain ImageView; the binding sets no click handling or image on it.
   */
  @NonNull
  public final ImageView imgback;

  /**
   * Despite its prefix, this field is declared as a RelativeLayout, and bind looks it up under
   * that type, so the layout must give this id a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout lnrA2;

  /**
   * LinearLayout, unlike lnrA2 above, even though the two names share a stem.
   */
  @NonNull
  public final LinearLayout lnrA2View;

  /**
   * Declared as the custom text view type, not a layout, despite the prefix; code treating it as a
   * container would not compile against this field.
   */
  @NonNull
  public final CustomYesPay_SDK_TextView lnrAform;

  /**
   * Five LinearLayouts, one per numbered check box name; bind finds each by its own id,
   * independent of the CheckBox fields.
   */
  @NonNull
  public final LinearLayout lnrCheckBox1;

  @NonNull
  public final LinearLayout lnrCheckBox2;

  @NonNull
  public final LinearLayout lnrCheckBox3;

  @NonNull
  public final LinearLayout lnrCheckBox4;

  @NonNull
  public final LinearLayout lnrCheckBox5;

  /**
   * Required like every other field; bind fails if the layout drops this id.
   */
  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnrSteps;

  @NonNull
  public final LinearLayout lnrbottom;

  @NonNull
  public final LinearLayout lnrspinner;

  /**
   * lnrstep01 through lnrstep03 and lnrstep1 through lnrstep4 are seven distinct fields bound to
   * seven distinct ids; the leading zero is part of the name, so lnrstep01 and lnrstep1 are
   * different views.
   */
  @NonNull
  public final LinearLayout lnrstep01;

  @NonNull
  public final LinearLayout lnrstep02;

  @NonNull
  public final LinearLayout lnrstep03;

  @NonNull
  public final LinearLayout lnrstep1;

  @NonNull
  public final LinearLayout lnrstep2;

  @NonNull
  public final LinearLayout lnrstep3;

  @NonNull
  public final LinearLayout lnrstep4;

  /**
   * Both fields are RelativeLayouts, checked as such when bind assigns the looked-up view.
   */
  @NonNull
  public final RelativeLayout rltLRsform;

  @NonNull
  public final RelativeLayout rlttop;

  /**
   * The only Spinner here; the binding attaches no adapter or selection listener, so it shows no
   * items until other code supplies them.
   */
  @NonNull
  public final Spinner spinnerSourceOfFund;

  /**
   * Most text fields come in pairs, a name and the same name with A2 appended; each member of a
   * pair is a separate view with its own id, so setting text on one leaves the other unchanged.
   */
  @NonNull
  public final CustomYesPay_SDK_TextView txtAcCurrency;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAcCurrencyA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAcNumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAcNumberA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAddress;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAddressA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAmountDebited;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAmountDebitedA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAmountINR;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAmountINRA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtBankAddress;

  @NonNull
  public final CustomYesPay_SDK_TextView txtBankAddressA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtBankName;

  @NonNull
  public final CustomYesPay_SDK_TextView txtBankNameA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCharges;

  @NonNull
  public final CustomYesPay_SDK_TextView txtChargesA2;

  /**
   * txtCheck1 through txtCheck5 are text views separate from the CheckBox fields of the same
   * numbers.
   */
  @NonNull
  public final CustomYesPay_SDK_TextView txtCheck1;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCheck2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCheck3;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCheck4;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCheck5;

  @NonNull
  public final CustomYesPay_SDK_TextView txtContactNumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtContactNumberA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCountry;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCountryA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCountryService;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCustId;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCustIdA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCustomerHeader;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCustomerHeaderA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtEmailId;

  @NonNull
  public final CustomYesPay_SDK_TextView txtEmailIdA2;

  /**
   * txtFCY and txtFYC differ only in letter order yet are distinct fields bound to distinct ids,
   * each with its own A2 partner.
   */
  @NonNull
  public final CustomYesPay_SDK_TextView txtFCY;

  @NonNull
  public final CustomYesPay_SDK_TextView txtFCYA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtFYC;

  @NonNull
  public final CustomYesPay_SDK_TextView txtFYCA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtName;

  @NonNull
  public final CustomYesPay_SDK_TextView txtNameA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtPan;

  @NonNull
  public final CustomYesPay_SDK_TextView txtPanA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtPurposeAndDescription;

  @NonNull
  public final CustomYesPay_SDK_TextView txtSources;

  @NonNull
  public final CustomYesPay_SDK_TextView txtSrNo;

  @NonNull
  public final CustomYesPay_SDK_TextView txtSrNoA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtSwiftCode;

  @NonNull
  public final CustomYesPay_SDK_TextView txtSwiftCodeA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtbeneAddress;

  @NonNull
  public final CustomYesPay_SDK_TextView txtbeneAddressA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtbeneNumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtbeneNumberA2;

  @NonNull
  public final CustomYesPay_SDK_TextView txtbeneficaryName;

  @NonNull
  public final CustomYesPay_SDK_TextView txtbeneficaryNameA2;

  /**
   * The one plain TextView among the text fields; all the others use the custom text view type, so
   * calls specific to that type are not available on this field.
   */
  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtheader;

  /**
   * Typed only as View, so only the base View API is reachable through it; bind accepts any view
   * class under this id.
   */
  @NonNull
  public final View view;

  public ActivityCreateSrBinding(@NonNull RelativeLayout rootLayout, @NonNull Button btnNext,
      @NonNull Button btnOk, @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2,
      @NonNull CheckBox checkbox3, @NonNull CheckBox checkbox4, @NonNull CheckBox checkbox5,
      @NonNull CheckBox checkboxAll, @NonNull ImageView imgback, @NonNull RelativeLayout lnrA2,
      @NonNull LinearLayout lnrA2View, @NonNull CustomYesPay_SDK_TextView lnrAform,
      @NonNull LinearLayout lnrCheckBox1, @NonNull LinearLayout lnrCheckBox2,
      @NonNull LinearLayout lnrCheckBox3, @NonNull LinearLayout lnrCheckBox4,
      @NonNull LinearLayout lnrCheckBox5, @NonNull LinearLayout lnrNo,
      @NonNull LinearLayout lnrSteps, @NonNull LinearLayout lnrbottom,
      @NonNull LinearLayout lnrspinner, @NonNull LinearLayout lnrstep01,
      @NonNull LinearLayout lnrstep02, @NonNull LinearLayout lnrstep03, @NonNull LinearLayout lnrstep1,
      @NonNull LinearLayout lnrstep2, @NonNull LinearLayout lnrstep3, @NonNull LinearLayout lnrstep4,
      @NonNull RelativeLayout rltLRsform, @NonNull RelativeLayout rlttop,
      @NonNull Spinner spinnerSourceOfFund, @NonNull CustomYesPay_SDK_TextView txtAcCurrency,
      @NonNull CustomYesPay_SDK_TextView txtAcCurrencyA2, @NonNull CustomYesPay_SDK_TextView txtAcNumber,
      @NonNull CustomYesPay_SDK_TextView txtAcNumberA2, @NonNull CustomYesPay_SDK_TextView txtAddress,
      @NonNull CustomYesPay_SDK_TextView txtAddressA2,
      @NonNull CustomYesPay_SDK_TextView txtAmountDebited,
      @NonNull CustomYesPay_SDK_TextView txtAmountDebitedA2,
      @NonNull CustomYesPay_SDK_TextView txtAmountINR,
      @NonNull CustomYesPay_SDK_TextView txtAmountINRA2,
      @NonNull CustomYesPay_SDK_TextView txtBankAddress,
      @NonNull CustomYesPay_SDK_TextView txtBankAddressA2,
      @NonNull CustomYesPay_SDK_TextView txtBankName,
      @NonNull CustomYesPay_SDK_TextView txtBankNameA2, @NonNull CustomYesPay_SDK_TextView txtCharges,
      @NonNull CustomYesPay_SDK_TextView txtChargesA2, @NonNull CustomYesPay_SDK_TextView txtCheck1,
      @NonNull CustomYesPay_SDK_TextView txtCheck2, @NonNull CustomYesPay_SDK_TextView txtCheck3,
      @NonNull CustomYesPay_SDK_TextView txtCheck4, @NonNull CustomYesPay_SDK_TextView txtCheck5,
      @NonNull CustomYesPay_SDK_TextView txtContactNumber,
      @NonNull CustomYesPay_SDK_TextView txtContactNumberA2,
      @NonNull CustomYesPay_SDK_TextView txtCountry, @NonNull CustomYesPay_SDK_TextView txtCountryA2,
      @NonNull CustomYesPay_SDK_TextView txtCountryService,
      @NonNull CustomYesPay_SDK_TextView txtCustId, @NonNull CustomYesPay_SDK_TextView txtCustIdA2,
      @NonNull CustomYesPay_SDK_TextView txtCustomerHeader,
      @NonNull CustomYesPay_SDK_TextView txtCustomerHeaderA2,
      @NonNull CustomYesPay_SDK_TextView txtEmailId, @NonNull CustomYesPay_SDK_TextView txtEmailIdA2,
      @NonNull CustomYesPay_SDK_TextView txtFCY, @NonNull CustomYesPay_SDK_TextView txtFCYA2,
      @NonNull CustomYesPay_SDK_TextView txtFYC, @NonNull CustomYesPay_SDK_TextView txtFYCA2,
      @NonNull CustomYesPay_SDK_TextView txtName, @NonNull CustomYesPay_SDK_TextView txtNameA2,
      @NonNull CustomYesPay_SDK_TextView txtPan, @NonNull CustomYesPay_SDK_TextView txtPanA2,
      @NonNull CustomYesPay_SDK_TextView txtPurposeAndDescription,
      @NonNull CustomYesPay_SDK_TextView txtSources, @NonNull CustomYesPay_SDK_TextView txtSrNo,
      @NonNull CustomYesPay_SDK_TextView txtSrNoA2, @NonNull CustomYesPay_SDK_TextView txtSwiftCode,
      @NonNull CustomYesPay_SDK_TextView txtSwiftCodeA2,
      @NonNull CustomYesPay_SDK_TextView txtbeneAddress,
      @NonNull CustomYesPay_SDK_TextView txtbeneAddressA2,
      @NonNull CustomYesPay_SDK_TextView txtbeneNumber,
      @NonNull CustomYesPay_SDK_TextView txtbeneNumberA2,
      @NonNull CustomYesPay_SDK_TextView txtbeneficaryName,
      @NonNull CustomYesPay_SDK_TextView txtbeneficaryNameA2, @NonNull TextView txtcancel,
      @NonNull CustomYesPay_SDK_TextView txtheader, @NonNull View view) {
    // Assignments follow the parameter order; many parameters share a type, so swapping two
    // arguments of the same type at a call site would compile and silently bind the wrong view.
    this.rootLayout = rootLayout;
    this.btnNext = btnNext;
    this.btnOk = btnOk;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.checkbox5 = checkbox5;
    this.checkboxAll = checkboxAll;
    this.imgback = imgback;
    this.lnrA2 = lnrA2;
    this.lnrA2View = lnrA2View;
    this.lnrAform = lnrAform;
    this.lnrCheckBox1 = lnrCheckBox1;
    this.lnrCheckBox2 = lnrCheckBox2;
    this.lnrCheckBox3 = lnrCheckBox3;
    this.lnrCheckBox4 = lnrCheckBox4;
    this.lnrCheckBox5 = lnrCheckBox5;
    this.lnrNo = lnrNo;
    this.lnrSteps = lnrSteps;
    this.lnrbottom = lnrbottom;
    this.lnrspinner = lnrspinner;
    this.lnrstep01 = lnrstep01;
    this.lnrstep02 = lnrstep02;
    this.lnrstep03 = lnrstep03;
    this.lnrstep1 = lnrstep1;
    this.lnrstep2 = lnrstep2;
    this.lnrstep3 = lnrstep3;
    this.lnrstep4 = lnrstep4;
    this.rltLRsform = rltLRsform;
    this.rlttop = rlttop;
    this.spinnerSourceOfFund = spinnerSourceOfFund;
    this.txtAcCurrency = txtAcCurrency;
    this.txtAcCurrencyA2 = txtAcCurrencyA2;
    this.txtAcNumber = txtAcNumber;
    this.txtAcNumberA2 = txtAcNumberA2;
    this.txtAddress = txtAddress;
    this.txtAddressA2 = txtAddressA2;
    this.txtAmountDebited = txtAmountDebited;
    this.txtAmountDebitedA2 = txtAmountDebitedA2;
    this.txtAmountINR = txtAmountINR;
    this.txtAmountINRA2 = txtAmountINRA2;
    this.txtBankAddress = txtBankAddress;
    this.txtBankAddressA2 = txtBankAddressA2;
    this.txtBankName = txtBankName;
    this.txtBankNameA2 = txtBankNameA2;
    this.txtCharges = txtCharges;
    this.txtChargesA2 = txtChargesA2;
    this.txtCheck1 = txtCheck1;
    this.txtCheck2 = txtCheck2;
    this.txtCheck3 = txtCheck3;
    this.txtCheck4 = txtCheck4;
    this.txtCheck5 = txtCheck5;
    this.txtContactNumber = txtContactNumber;
    this.txtContactNumberA2 = txtContactNumberA2;
    this.txtCountry = txtCountry;
    this.txtCountryA2 = txtCountryA2;
    this.txtCountryService = txtCountryService;
    this.txtCustId = txtCustId;
    this.txtCustIdA2 = txtCustIdA2;
    this.txtCustomerHeader = txtCustomerHeader;
    this.txtCustomerHeaderA2 = txtCustomerHeaderA2;
    this.txtEmailId = txtEmailId;
    this.txtEmailIdA2 = txtEmailIdA2;
    this.txtFCY = txtFCY;
    this.txtFCYA2 = txtFCYA2;
    this.txtFYC = txtFYC;
    this.txtFYCA2 = txtFYCA2;
    this.txtName = txtName;
    this.txtNameA2 = txtNameA2;
    this.txtPan = txtPan;
    this.txtPanA2 = txtPanA2;
    this.txtPurposeAndDescription = txtPurposeAndDescription;
    this.txtSources = txtSources;
    this.txtSrNo = txtSrNo;
    this.txtSrNoA2 = txtSrNoA2;
    this.txtSwiftCode = txtSwiftCode;
    this.txtSwiftCodeA2 = txtSwiftCodeA2;
    this.txtbeneAddress = txtbeneAddress;
    this.txtbeneAddressA2 = txtbeneAddressA2;
    this.txtbeneNumber = txtbeneNumber;
    this.txtbeneNumberA2 = txtbeneNumberA2;
    this.txtbeneficaryName = txtbeneficaryName;
    this.txtbeneficaryNameA2 = txtbeneficaryNameA2;
    this.txtcancel = txtcancel;
    this.txtheader = txtheader;
    this.view = view;
  }

  /**
   * Returns the stored root, the view a caller passes to setContentView or adds to a container; it
   * is the same object that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout parameters are not resolved
   * against any container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCreateSrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, its layout parameters are used while the layout is inflated; attaching
   * happens only if attachToParent is true.
   */
  @NonNull
  public static ActivityCreateSrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the layout's own root rather than the
    // parent; with true it would return the parent, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_create_sr, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any view passed to bind directly.
    return bind(root);
  }

  /**
   * Accepts an already inflated root, looks up each required child, and either returns a full
   * binding or throws; the root itself must be a RelativeLayout, since the final constructor call
   * casts it.
   */
  @NonNull
  public static ActivityCreateSrBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message then names.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the throw; a complete run instead returns from inside the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if btnNext is found but btnOk is
      // not, id is left as R.id.btnOk, no later views are searched, and the exception names btnOk.
      id = R.id.btnNext;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an id placed on the root would count as missing here.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.checkbox1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox3;
      CheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.checkbox4;
      CheckBox checkbox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4 == null) {
        break missingId;
      }

      id = R.id.checkbox5;
      CheckBox checkbox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox5 == null) {
        break missingId;
      }

      id = R.id.checkboxAll;
      CheckBox checkboxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAll == null) {
        break missingId;
      }

      id = R.id.imgback;
      ImageView imgback = ViewBindings.findChildViewById(rootView, id);
      if (imgback == null) {
        break missingId;
      }

      id = R.id.lnrA2;
      // The result type is inferred from the variable; because of erasure the type check happens
      // on this assignment, so a view of another class under this id throws ClassCastException
      // here rather than the missing-id exception.
      RelativeLayout lnrA2 = ViewBindings.findChildViewById(rootView, id);
      if (lnrA2 == null) {
        break missingId;
      }

      id = R.id.lnrA2View;
      LinearLayout lnrA2View = ViewBindings.findChildViewById(rootView, id);
      if (lnrA2View == null) {
        break missingId;
      }

      id = R.id.lnrAform;
      CustomYesPay_SDK_TextView lnrAform = ViewBindings.findChildViewById(rootView, id);
      if (lnrAform == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox1;
      LinearLayout lnrCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (lnrCheckBox1 == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox2;
      LinearLayout lnrCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (lnrCheckBox2 == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox3;
      LinearLayout lnrCheckBox3 = ViewBindings.findChildViewById(rootView, id);
      if (lnrCheckBox3 == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox4;
      LinearLayout lnrCheckBox4 = ViewBindings.findChildViewById(rootView, id);
      if (lnrCheckBox4 == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox5;
      LinearLayout lnrCheckBox5 = ViewBindings.findChildViewById(rootView, id);
      if (lnrCheckBox5 == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = ViewBindings.findChildViewById(rootView, id);
      if (lnrNo == null) {
        break missingId;
      }

      id = R.id.lnrSteps;
      LinearLayout lnrSteps = ViewBindings.findChildViewById(rootView, id);
      if (lnrSteps == null) {
        break missingId;
      }

      id = R.id.lnrbottom;
      LinearLayout lnrbottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrbottom == null) {
        break missingId;
      }

      id = R.id.lnrspinner;
      LinearLayout lnrspinner = ViewBindings.findChildViewById(rootView, id);
      if (lnrspinner == null) {
        break missingId;
      }

      id = R.id.lnrstep01;
      // Both lnrstep01 and lnrstep1 are looked up; a layout that merges them into one id fails at
      // whichever comes first in this order.
      LinearLayout lnrstep01 = ViewBindings.findChildViewById(rootView, id);
      if (lnrstep01 == null) {
        break missingId;
      }

      id = R.id.lnrstep02;
      LinearLayout lnrstep02 = ViewBindings.findChildViewById(rootView, id);
      if (lnrstep02 == null) {
        break missingId;
      }

      id = R.id.lnrstep03;
      LinearLayout lnrstep03 = ViewBindings.findChildViewById(rootView, id);
      if (lnrstep03 == null) {
        break missingId;
      }

      id = R.id.lnrstep1;
      LinearLayout lnrstep1 = ViewBindings.findChildViewById(rootView, id);
      if (lnrstep1 == null) {
        break missingId;
      }

      id = R.id.lnrstep2;
      LinearLayout lnrstep2 = ViewBindings.findChildViewById(rootView, id);
      if (lnrstep2 == null) {
        break missingId;
      }

      id = R.id.lnrstep3;
      LinearLayout lnrstep3 = ViewBindings.findChildViewById(rootView, id);
      if (lnrstep3 == null) {
        break missingId;
      }

      id = R.id.lnrstep4;
      LinearLayout lnrstep4 = ViewBindings.findChildViewById(rootView, id);
      if (lnrstep4 == null) {
        break missingId;
      }

      id = R.id.rltLRsform;
      RelativeLayout rltLRsform = ViewBindings.findChildViewById(rootView, id);
      if (rltLRsform == null) {
        break missingId;
      }

      id = R.id.rlttop;
      RelativeLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.spinnerSourceOfFund;
      // A view under this id that is not a Spinner fails with ClassCastException on this
      // assignment, as with every other typed lookup.
      Spinner spinnerSourceOfFund = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSourceOfFund == null) {
        break missingId;
      }

      id = R.id.txtAcCurrency;
      // From here the text views are checked, each pair with its name first and its A2 partner
      // second; the first absent one in this order is the id reported.
      CustomYesPay_SDK_TextView txtAcCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtAcCurrency == null) {
        break missingId;
      }

      id = R.id.txtAcCurrencyA2;
      CustomYesPay_SDK_TextView txtAcCurrencyA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAcCurrencyA2 == null) {
        break missingId;
      }

      id = R.id.txtAcNumber;
      CustomYesPay_SDK_TextView txtAcNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAcNumber == null) {
        break missingId;
      }

      id = R.id.txtAcNumberA2;
      CustomYesPay_SDK_TextView txtAcNumberA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAcNumberA2 == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      CustomYesPay_SDK_TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtAddressA2;
      CustomYesPay_SDK_TextView txtAddressA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressA2 == null) {
        break missingId;
      }

      id = R.id.txtAmountDebited;
      CustomYesPay_SDK_TextView txtAmountDebited = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountDebited == null) {
        break missingId;
      }

      id = R.id.txtAmountDebitedA2;
      CustomYesPay_SDK_TextView txtAmountDebitedA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountDebitedA2 == null) {
        break missingId;
      }

      id = R.id.txtAmountINR;
      CustomYesPay_SDK_TextView txtAmountINR = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountINR == null) {
        break missingId;
      }

      id = R.id.txtAmountINRA2;
      CustomYesPay_SDK_TextView txtAmountINRA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountINRA2 == null) {
        break missingId;
      }

      id = R.id.txtBankAddress;
      CustomYesPay_SDK_TextView txtBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtBankAddress == null) {
        break missingId;
      }

      id = R.id.txtBankAddressA2;
      CustomYesPay_SDK_TextView txtBankAddressA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBankAddressA2 == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      CustomYesPay_SDK_TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtBankNameA2;
      CustomYesPay_SDK_TextView txtBankNameA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBankNameA2 == null) {
        break missingId;
      }

      id = R.id.txtCharges;
      CustomYesPay_SDK_TextView txtCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtCharges == null) {
        break missingId;
      }

      id = R.id.txtChargesA2;
      CustomYesPay_SDK_TextView txtChargesA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtChargesA2 == null) {
        break missingId;
      }

      id = R.id.txtCheck1;
      // These five lookups are independent of the CheckBox lookups made earlier; a layout can have
      // all check boxes and still fail here.
      CustomYesPay_SDK_TextView txtCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck1 == null) {
        break missingId;
      }

      id = R.id.txtCheck2;
      CustomYesPay_SDK_TextView txtCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck2 == null) {
        break missingId;
      }

      id = R.id.txtCheck3;
      CustomYesPay_SDK_TextView txtCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck3 == null) {
        break missingId;
      }

      id = R.id.txtCheck4;
      CustomYesPay_SDK_TextView txtCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck4 == null) {
        break missingId;
      }

      id = R.id.txtCheck5;
      CustomYesPay_SDK_TextView txtCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck5 == null) {
        break missingId;
      }

      id = R.id.txtContactNumber;
      CustomYesPay_SDK_TextView txtContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtContactNumber == null) {
        break missingId;
      }

      id = R.id.txtContactNumberA2;
      CustomYesPay_SDK_TextView txtContactNumberA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtContactNumberA2 == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      CustomYesPay_SDK_TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtCountryA2;
      CustomYesPay_SDK_TextView txtCountryA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryA2 == null) {
        break missingId;
      }

      id = R.id.txtCountryService;
      CustomYesPay_SDK_TextView txtCountryService = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryService == null) {
        break missingId;
      }

      id = R.id.txtCustId;
      CustomYesPay_SDK_TextView txtCustId = ViewBindings.findChildViewById(rootView, id);
      if (txtCustId == null) {
        break missingId;
      }

      id = R.id.txtCustIdA2;
      CustomYesPay_SDK_TextView txtCustIdA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCustIdA2 == null) {
        break missingId;
      }

      id = R.id.txtCustomerHeader;
      CustomYesPay_SDK_TextView txtCustomerHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerHeader == null) {
        break missingId;
      }

      id = R.id.txtCustomerHeaderA2;
      CustomYesPay_SDK_TextView txtCustomerHeaderA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerHeaderA2 == null) {
        break missingId;
      }

      id = R.id.txtEmailId;
      CustomYesPay_SDK_TextView txtEmailId = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailId == null) {
        break missingId;
      }

      id = R.id.txtEmailIdA2;
      CustomYesPay_SDK_TextView txtEmailIdA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailIdA2 == null) {
        break missingId;
      }

      id = R.id.txtFCY;
      CustomYesPay_SDK_TextView txtFCY = ViewBindings.findChildViewById(rootView, id);
      if (txtFCY == null) {
        break missingId;
      }

      id = R.id.txtFCYA2;
      CustomYesPay_SDK_TextView txtFCYA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFCYA2 == null) {
        break missingId;
      }

      id = R.id.txtFYC;
      // A separate lookup from txtFCY above; a layout containing only one of the two spellings
      // fails at the other.
      CustomYesPay_SDK_TextView txtFYC = ViewBindings.findChildViewById(rootView, id);
      if (txtFYC == null) {
        break missingId;
      }

      id = R.id.txtFYCA2;
      CustomYesPay_SDK_TextView txtFYCA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFYCA2 == null) {
        break missingId;
      }

      id = R.id.txtName;
      CustomYesPay_SDK_TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNameA2;
      CustomYesPay_SDK_TextView txtNameA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNameA2 == null) {
        break missingId;
      }

      id = R.id.txtPan;
      CustomYesPay_SDK_TextView txtPan = ViewBindings.findChildViewById(rootView, id);
      if (txtPan == null) {
        break missingId;
      }

      id = R.id.txtPanA2;
      CustomYesPay_SDK_TextView txtPanA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPanA2 == null) {
        break missingId;
      }

      id = R.id.txtPurposeAndDescription;
      CustomYesPay_SDK_TextView txtPurposeAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtPurposeAndDescription == null) {
        break missingId;
      }

      id = R.id.txtSources;
      CustomYesPay_SDK_TextView txtSources = ViewBindings.findChildViewById(rootView, id);
      if (txtSources == null) {
        break missingId;
      }

      id = R.id.txtSrNo;
      CustomYesPay_SDK_TextView txtSrNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txtSrNoA2;
      CustomYesPay_SDK_TextView txtSrNoA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSrNoA2 == null) {
        break missingId;
      }

      id = R.id.txtSwiftCode;
      CustomYesPay_SDK_TextView txtSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSwiftCode == null) {
        break missingId;
      }

      id = R.id.txtSwiftCodeA2;
      CustomYesPay_SDK_TextView txtSwiftCodeA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSwiftCodeA2 == null) {
        break missingId;
      }

      id = R.id.txtbeneAddress;
      CustomYesPay_SDK_TextView txtbeneAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtbeneAddress == null) {
        break missingId;
      }

      id = R.id.txtbeneAddressA2;
      CustomYesPay_SDK_TextView txtbeneAddressA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtbeneAddressA2 == null) {
        break missingId;
      }

      id = R.id.txtbeneNumber;
      CustomYesPay_SDK_TextView txtbeneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtbeneNumber == null) {
        break missingId;
      }

      id = R.id.txtbeneNumberA2;
      CustomYesPay_SDK_TextView txtbeneNumberA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtbeneNumberA2 == null) {
        break missingId;
      }

      id = R.id.txtbeneficaryName;
      CustomYesPay_SDK_TextView txtbeneficaryName = ViewBindings.findChildViewById(rootView, id);
      if (txtbeneficaryName == null) {
        break missingId;
      }

      id = R.id.txtbeneficaryNameA2;
      CustomYesPay_SDK_TextView txtbeneficaryNameA2 = ViewBindings.findChildViewById(rootView, id);
      if (txtbeneficaryNameA2 == null) {
        break missingId;
      }

      id = R.id.txtcancel;
      // Assigned to a plain TextView, so the custom text view type also satisfies this lookup,
      // while any non-text view does not.
      TextView txtcancel = ViewBindings.findChildViewById(rootView, id);
      if (txtcancel == null) {
        break missingId;
      }

      id = R.id.txtheader;
      CustomYesPay_SDK_TextView txtheader = ViewBindings.findChildViewById(rootView, id);
      if (txtheader == null) {
        break missingId;
      }

      id = R.id.view;
      // Last required lookup; the View type accepts any class, so only absence of the id can fail
      // it.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast of rootView throws
      // ClassCastException if the root is not a RelativeLayout, even when all children were found.
      return new ActivityCreateSrBinding((RelativeLayout) rootView, btnNext, btnOk, checkbox1,
          checkbox2, checkbox3, checkbox4, checkbox5, checkboxAll, imgback, lnrA2, lnrA2View,
          lnrAform, lnrCheckBox1, lnrCheckBox2, lnrCheckBox3, lnrCheckBox4, lnrCheckBox5, lnrNo,
          lnrSteps, lnrbottom, lnrspinner, lnrstep01, lnrstep02, lnrstep03, lnrstep1, lnrstep2,
          lnrstep3, lnrstep4, rltLRsform, rlttop, spinnerSourceOfFund, txtAcCurrency, txtAcCurrencyA2,
          txtAcNumber, txtAcNumberA2, txtAddress, txtAddressA2, txtAmountDebited, txtAmountDebitedA2,
          txtAmountINR, txtAmountINRA2, txtBankAddress, txtBankAddressA2, txtBankName, txtBankNameA2,
          txtCharges, txtChargesA2, txtCheck1, txtCheck2, txtCheck3, txtCheck4, txtCheck5,
          txtContactNumber, txtContactNumberA2, txtCountry, txtCountryA2, txtCountryService, txtCustId,
          txtCustIdA2, txtCustomerHeader, txtCustomerHeaderA2, txtEmailId, txtEmailIdA2, txtFCY,
          txtFCYA2, txtFYC, txtFYCA2, txtName, txtNameA2, txtPan, txtPanA2, txtPurposeAndDescription,
          txtSources, txtSrNo, txtSrNoA2, txtSwiftCode, txtSwiftCodeA2, txtbeneAddress, txtbeneAddressA2,
          txtbeneNumber, txtbeneNumberA2, txtbeneficaryName, txtbeneficaryNameA2, txtcancel, txtheader,
          view);
    }
    // Converts the failing id back to its resource name, in the package:type/entry form of
    // Resources.getResourceName, so the message shows which layout id is missing instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view as NullPointerException; callers that catch it
    // get the resource name in the message but no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
