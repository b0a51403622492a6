/*
 * Holds typed references to the views of the activity_create_sr layout so that callers can reach
 * each widget through a field instead of searching the tree themselves. Control enters through one
 * of the two inflate methods or through bind: inflate builds the view tree from the layout and
 * hands its root to bind. bind looks up every required child by id, stops at the first one it
 * cannot find, and throws with that id's resource name. When every lookup succeeds, bind passes
 * all the views to the constructor, which only stores them in final fields.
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

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

/**
 * Each instance is tied to one inflated tree: the fields are final and set once in the
 * constructor, so a new tree needs a new binding from inflate or bind rather than reassignment.
 */
public final class ActivityCreateSrBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It is stored as a RelativeLayout because bind casts the root
   * view to that type before constructing the binding, and getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Both buttons must exist in the layout; bind fails if either id cannot be found, so a layout
   * variant without one of them cannot be bound.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnOk;

  /**
   * The numbered boxes and checkboxAll are separate widgets found by separate ids; nothing in this
   * class links their checked states, so any select-all behaviour has to be wired by the code that
   * uses the binding.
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
   * Found through the ImageView type, so a layout that gives this id to a different widget class
   * fails inside bind with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ImageView imgback;

  /**
   * Declared and looked up as a RelativeLayout despite sharing the lnr prefix with the
   * LinearLayout fields, so callers get RelativeLayout methods and types for this container.
   */
  @NonNull
  public final RelativeLayout lnrA2;

  /**
   * A LinearLayout looked up by its own id, separate from lnrA2; bind does not check that either
   * one contains the other.
   */
  @NonNull
  public final LinearLayout lnrA2View;

  /**
   * Holds the custom text view type, not a layout, even though its name uses the lnr prefix of the
   * container fields, so it offers text methods rather than child-view methods.
   */
  @NonNull
  public final CustomYesPay_SDK_TextView lnrAform;

  /**
   * The five numbered containers are independent fields; bind does not check that a container
   * holds the checkbox or text view with the matching number.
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

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnrSteps;

  @NonNull
  public final LinearLayout lnrbottom;

  @NonNull
  public final LinearLayout lnrspinner;

  /**
   * lnrstep01 through lnrstep03 and lnrstep1 through lnrstep4 are separate ids with separate
   * fields, so code that shows or hides step views has to choose the exact field it means.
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
   * Both fields are RelativeLayout, matching the type the lookups in bind assign them to.
   */
  @NonNull
  public final RelativeLayout rltLRsform;

  @NonNull
  public final RelativeLayout rlttop;

  /**
   * The only Spinner in the binding; the class finds it but sets no adapter or listener, so its
   * contents come entirely from the calling code.
   */
  @NonNull
  public final Spinner spinnerSourceOfFund;

  /**
   * Most text fields come in pairs, a plain name and the same name with an A2 suffix. Each member
   * of a pair has its own id and its own lookup, and bind needs both to be present.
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
   * Five text views kept next to the five numbered checkbox fields; they are not linked to any
   * checkbox in this class.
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
   * txtFCY and txtFYC are distinct ids with distinct fields, each with its own A2 twin, so all
   * four lookups must succeed for bind to return.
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
   * Typed as a plain TextView rather than the custom text view type used by the other txt fields,
   * so only the standard TextView methods are available through this field.
   */
  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtheader;

  /**
   * Typed only as View, so callers must cast before using any subclass methods; its id resource is
   * itself named view.
   */
  @NonNull
  public final View view;

  /**
   * Stores each argument in the field of the same name and does no checking of its own; the
   * NonNull annotations are hints and are not enforced at run time. The parameters are positional
   * and many share a type, so swapping two text view arguments in the call from bind would still
   * compile but would wire each field to the other field's view.
   */
  public ActivityCreateSrBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnOk, @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2,
      @NonNull CheckBox checkbox3, @NonNull CheckBox checkbox4, @NonNull CheckBox checkbox5,
      @NonNull CheckBox checkboxAll, @NonNull ImageView imgback, @NonNull RelativeLayout lnrA2,
      @NonNull LinearLayout lnrA2View, @NonNull CustomYesPay_SDK_TextView lnrAform,
      @NonNull LinearLayout lnrCheckBox1, @NonNull LinearLayout lnrCheckBox2,
      @NonNull LinearLayout lnrCheckBox3, @NonNull LinearLayout lnrCheckBox4,
      @NonNull LinearLayout lnrCheckBox5, @NonNull LinearLayout lnrNo,
      @NonNull LinearLayout lnrSteps, @NonNull LinearLayout lnrbottom,
      @NonNull LinearLayout lnrspinner, @NonNull LinearLayout lnrstep01,
      @NonNull LinearLayout lnrstep02, @NonNull LinearLayout lnrstep03,
      @NonNull LinearLayout lnrstep1, @NonNull LinearLayout lnrstep2,
      @NonNull LinearLayout lnrstep3, @NonNull LinearLayout lnrstep4,
      @NonNull RelativeLayout rltLRsform, @NonNull RelativeLayout rlttop,
      @NonNull Spinner spinnerSourceOfFund, @NonNull CustomYesPay_SDK_TextView txtAcCurrency,
      @NonNull CustomYesPay_SDK_TextView txtAcCurrencyA2,
      @NonNull CustomYesPay_SDK_TextView txtAcNumber,
      @NonNull CustomYesPay_SDK_TextView txtAcNumberA2,
      @NonNull CustomYesPay_SDK_TextView txtAddress, @NonNull CustomYesPay_SDK_TextView txtAddressA2,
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
      @NonNull CustomYesPay_SDK_TextView txtCountry,
      @NonNull CustomYesPay_SDK_TextView txtCountryA2,
      @NonNull CustomYesPay_SDK_TextView txtCountryService, @NonNull CustomYesPay_SDK_TextView txtCustId,
      @NonNull CustomYesPay_SDK_TextView txtCustIdA2,
      @NonNull CustomYesPay_SDK_TextView txtCustomerHeader,
      @NonNull CustomYesPay_SDK_TextView txtCustomerHeaderA2,
      @NonNull CustomYesPay_SDK_TextView txtEmailId,
      @NonNull CustomYesPay_SDK_TextView txtEmailIdA2, @NonNull CustomYesPay_SDK_TextView txtFCY,
      @NonNull CustomYesPay_SDK_TextView txtFCYA2, @NonNull CustomYesPay_SDK_TextView txtFYC,
      @NonNull CustomYesPay_SDK_TextView txtFYCA2, @NonNull CustomYesPay_SDK_TextView txtName,
      @NonNull CustomYesPay_SDK_TextView txtNameA2, @NonNull CustomYesPay_SDK_TextView txtPan,
      @NonNull CustomYesPay_SDK_TextView txtPanA2,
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
    // The parameter is named rootView but is stored in the field root, which is what getRoot
    // returns.
    this.root = rootView;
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
   * Satisfies the ViewBinding contract. The return type is narrowed to RelativeLayout, which
   * matches the cast bind applies to the tree's root before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout parameters from the XML
   * are not resolved against any container. This fits a tree that will be passed straight to an
   * activity's setContentView.
   */
  @NonNull
  public static ActivityCreateSrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the method calls parent.addView
   * itself and a null parent throws a NullPointerException there. Passing a non-null parent with
   * false still lets the inflater use that parent to build the root's layout parameters without
   * adding the view.
   */
  @NonNull
  public static ActivityCreateSrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. This keeps the
    // returned root equal to the inflated layout's own root, which bind needs in order to cast it
    // to RelativeLayout; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_create_sr, parent, false);
    // Attaching after inflation puts the root into the parent as its last child, with the layout
    // parameters the inflater derived from the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached, because the lookups search only
    // from the root downward.
    return bind(root);
  }

  /**
   * Finds the required views one at a time and returns a binding only if all are found. The first
   * id that yields null ends the search, so later ids are never checked and only that first one is
   * reported. If a view is found under the right id but has an incompatible class, the typed
   * assignment throws a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ActivityCreateSrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // The labelled block gives one exit for every failed lookup: each break skips the rest of the
    // block, including the return, and falls through to the throw after it, with id still holding
    // the id that failed.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, the value reaching the
      // exception code is the id that was just tried and not an earlier one that succeeded.
      id = R.id.btnNext;
      // View.findViewById searches this view and its descendants and returns null when no view has
      // the id. The generic result is cast to the declared local type at this assignment.
      Button btnNext = rootView.findViewById(id);
      // A null result for any required id ends binding; there is no fallback or default view.
      if (btnNext == null) {
        break missingId;
      }

      // Traced example: if btnNext is found but btnOk is not, id becomes R.id.btnOk, this lookup
      // returns null, the break leaves the block, and the exception message ends with the resource
      // name for btnOk.
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.checkbox1;
      CheckBox checkbox1 = rootView.findViewById(id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      CheckBox checkbox2 = rootView.findViewById(id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox3;
      CheckBox checkbox3 = rootView.findViewById(id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.checkbox4;
      CheckBox checkbox4 = rootView.findViewById(id);
      if (checkbox4 == null) {
        break missingId;
      }

      id = R.id.checkbox5;
      CheckBox checkbox5 = rootView.findViewById(id);
      if (checkbox5 == null) {
        break missingId;
      }

      id = R.id.checkboxAll;
      CheckBox checkboxAll = rootView.findViewById(id);
      if (checkboxAll == null) {
        break missingId;
      }

      id = R.id.imgback;
      ImageView imgback = rootView.findViewById(id);
      if (imgback == null) {
        break missingId;
      }

      // Assigned to a RelativeLayout local, matching the field type, so a layout that gives this
      // id a LinearLayout fails here with a ClassCastException.
      id = R.id.lnrA2;
      RelativeLayout lnrA2 = rootView.findViewById(id);
      if (lnrA2 == null) {
        break missingId;
      }

      id = R.id.lnrA2View;
      LinearLayout lnrA2View = rootView.findViewById(id);
      if (lnrA2View == null) {
        break missingId;
      }

      // The local has the custom text view type, the same as its field, so the view with this id
      // in the layout must be that class or a subclass of it.
      id = R.id.lnrAform;
      CustomYesPay_SDK_TextView lnrAform = rootView.findViewById(id);
      if (lnrAform == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox1;
      LinearLayout lnrCheckBox1 = rootView.findViewById(id);
      if (lnrCheckBox1 == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox2;
      LinearLayout lnrCheckBox2 = rootView.findViewById(id);
      if (lnrCheckBox2 == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox3;
      LinearLayout lnrCheckBox3 = rootView.findViewById(id);
      if (lnrCheckBox3 == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox4;
      LinearLayout lnrCheckBox4 = rootView.findViewById(id);
      if (lnrCheckBox4 == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox5;
      LinearLayout lnrCheckBox5 = rootView.findViewById(id);
      if (lnrCheckBox5 == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = rootView.findViewById(id);
      if (lnrNo == null) {
        break missingId;
      }

      id = R.id.lnrSteps;
      LinearLayout lnrSteps = rootView.findViewById(id);
      if (lnrSteps == null) {
        break missingId;
      }

      id = R.id.lnrbottom;
      LinearLayout lnrbottom = rootView.findViewById(id);
      if (lnrbottom == null) {
        break missingId;
      }

      id = R.id.lnrspinner;
      LinearLayout lnrspinner = rootView.findViewById(id);
      if (lnrspinner == null) {
        break missingId;
      }

      // The lookups run in the field order, with uppercase-initial names before lowercase ones, so
      // lnrSteps is checked before lnrbottom and lnrstep01 before lnrstep1. That order decides
      // which id is reported when several are absent.
      id = R.id.lnrstep01;
      LinearLayout lnrstep01 = rootView.findViewById(id);
      if (lnrstep01 == null) {
        break missingId;
      }

      id = R.id.lnrstep02;
      LinearLayout lnrstep02 = rootView.findViewById(id);
      if (lnrstep02 == null) {
        break missingId;
      }

      id = R.id.lnrstep03;
      LinearLayout lnrstep03 = rootView.findViewById(id);
      if (lnrstep03 == null) {
        break missingId;
      }

      id = R.id.lnrstep1;
      LinearLayout lnrstep1 = rootView.findViewById(id);
      if (lnrstep1 == null) {
        break missingId;
      }

      id = R.id.lnrstep2;
      LinearLayout lnrstep2 = rootView.findViewById(id);
      if (lnrstep2 == null) {
        break missingId;
      }

      id = R.id.lnrstep3;
      LinearLayout lnrstep3 = rootView.findViewById(id);
      if (lnrstep3 == null) {
        break missingId;
      }

      id = R.id.lnrstep4;
      LinearLayout lnrstep4 = rootView.findViewById(id);
      if (lnrstep4 == null) {
        break missingId;
      }

      id = R.id.rltLRsform;
      RelativeLayout rltLRsform = rootView.findViewById(id);
      if (rltLRsform == null) {
        break missingId;
      }

      id = R.id.rlttop;
      RelativeLayout rlttop = rootView.findViewById(id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.spinnerSourceOfFund;
      Spinner spinnerSourceOfFund = rootView.findViewById(id);
      if (spinnerSourceOfFund == null) {
        break missingId;
      }

      id = R.id.txtAcCurrency;
      CustomYesPay_SDK_TextView txtAcCurrency = rootView.findViewById(id);
      if (txtAcCurrency == null) {
        break missingId;
      }

      // Each A2 lookup is independent of its partner; finding txtAcCurrency does not imply that
      // txtAcCurrencyA2 exists, and either one being absent stops binding.
      id = R.id.txtAcCurrencyA2;
      CustomYesPay_SDK_TextView txtAcCurrencyA2 = rootView.findViewById(id);
      if (txtAcCurrencyA2 == null) {
        break missingId;
      }

      id = R.id.txtAcNumber;
      CustomYesPay_SDK_TextView txtAcNumber = rootView.findViewById(id);
      if (txtAcNumber == null) {
        break missingId;
      }

      id = R.id.txtAcNumberA2;
      CustomYesPay_SDK_TextView txtAcNumberA2 = rootView.findViewById(id);
      if (txtAcNumberA2 == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      CustomYesPay_SDK_TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtAddressA2;
      CustomYesPay_SDK_TextView txtAddressA2 = rootView.findViewById(id);
      if (txtAddressA2 == null) {
        break missingId;
      }

      id = R.id.txtAmountDebited;
      CustomYesPay_SDK_TextView txtAmountDebited = rootView.findViewById(id);
      if (txtAmountDebited == null) {
        break missingId;
      }

      id = R.id.txtAmountDebitedA2;
      CustomYesPay_SDK_TextView txtAmountDebitedA2 = rootView.findViewById(id);
      if (txtAmountDebitedA2 == null) {
        break missingId;
      }

      id = R.id.txtAmountINR;
      CustomYesPay_SDK_TextView txtAmountINR = rootView.findViewById(id);
      if (txtAmountINR == null) {
        break missingId;
      }

      id = R.id.txtAmountINRA2;
      CustomYesPay_SDK_TextView txtAmountINRA2 = rootView.findViewById(id);
      if (txtAmountINRA2 == null) {
        break missingId;
      }

      id = R.id.txtBankAddress;
      CustomYesPay_SDK_TextView txtBankAddress = rootView.findViewById(id);
      if (txtBankAddress == null) {
        break missingId;
      }

      id = R.id.txtBankAddressA2;
      CustomYesPay_SDK_TextView txtBankAddressA2 = rootView.findViewById(id);
      if (txtBankAddressA2 == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      CustomYesPay_SDK_TextView txtBankName = rootView.findViewById(id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtBankNameA2;
      CustomYesPay_SDK_TextView txtBankNameA2 = rootView.findViewById(id);
      if (txtBankNameA2 == null) {
        break missingId;
      }

      id = R.id.txtCharges;
      CustomYesPay_SDK_TextView txtCharges = rootView.findViewById(id);
      if (txtCharges == null) {
        break missingId;
      }

      id = R.id.txtChargesA2;
      CustomYesPay_SDK_TextView txtChargesA2 = rootView.findViewById(id);
      if (txtChargesA2 == null) {
        break missingId;
      }

      id = R.id.txtCheck1;
      CustomYesPay_SDK_TextView txtCheck1 = rootView.findViewById(id);
      if (txtCheck1 == null) {
        break missingId;
      }

      id = R.id.txtCheck2;
      CustomYesPay_SDK_TextView txtCheck2 = rootView.findViewById(id);
      if (txtCheck2 == null) {
        break missingId;
      }

      id = R.id.txtCheck3;
      CustomYesPay_SDK_TextView txtCheck3 = rootView.findViewById(id);
      if (txtCheck3 == null) {
        break missingId;
      }

      id = R.id.txtCheck4;
      CustomYesPay_SDK_TextView txtCheck4 = rootView.findViewById(id);
      if (txtCheck4 == null) {
        break missingId;
      }

      id = R.id.txtCheck5;
      CustomYesPay_SDK_TextView txtCheck5 = rootView.findViewById(id);
      if (txtCheck5 == null) {
        break missingId;
      }

      id = R.id.txtContactNumber;
      CustomYesPay_SDK_TextView txtContactNumber = rootView.findViewById(id);
      if (txtContactNumber == null) {
        break missingId;
      }

      id = R.id.txtContactNumberA2;
      CustomYesPay_SDK_TextView txtContactNumberA2 = rootView.findViewById(id);
      if (txtContactNumberA2 == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      CustomYesPay_SDK_TextView txtCountry = rootView.findViewById(id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtCountryA2;
      CustomYesPay_SDK_TextView txtCountryA2 = rootView.findViewById(id);
      if (txtCountryA2 == null) {
        break missingId;
      }

      id = R.id.txtCountryService;
      CustomYesPay_SDK_TextView txtCountryService = rootView.findViewById(id);
      if (txtCountryService == null) {
        break missingId;
      }

      id = R.id.txtCustId;
      CustomYesPay_SDK_TextView txtCustId = rootView.findViewById(id);
      if (txtCustId == null) {
        break missingId;
      }

      id = R.id.txtCustIdA2;
      CustomYesPay_SDK_TextView txtCustIdA2 = rootView.findViewById(id);
      if (txtCustIdA2 == null) {
        break missingId;
      }

      id = R.id.txtCustomerHeader;
      CustomYesPay_SDK_TextView txtCustomerHeader = rootView.findViewById(id);
      if (txtCustomerHeader == null) {
        break missingId;
      }

      id = R.id.txtCustomerHeaderA2;
      CustomYesPay_SDK_TextView txtCustomerHeaderA2 = rootView.findViewById(id);
      if (txtCustomerHeaderA2 == null) {
        break missingId;
      }

      id = R.id.txtEmailId;
      CustomYesPay_SDK_TextView txtEmailId = rootView.findViewById(id);
      if (txtEmailId == null) {
        break missingId;
      }

      id = R.id.txtEmailIdA2;
      CustomYesPay_SDK_TextView txtEmailIdA2 = rootView.findViewById(id);
      if (txtEmailIdA2 == null) {
        break missingId;
      }

      id = R.id.txtFCY;
      CustomYesPay_SDK_TextView txtFCY = rootView.findViewById(id);
      if (txtFCY == null) {
        break missingId;
      }

      id = R.id.txtFCYA2;
      CustomYesPay_SDK_TextView txtFCYA2 = rootView.findViewById(id);
      if (txtFCYA2 == null) {
        break missingId;
      }

      id = R.id.txtFYC;
      CustomYesPay_SDK_TextView txtFYC = rootView.findViewById(id);
      if (txtFYC == null) {
        break missingId;
      }

      id = R.id.txtFYCA2;
      CustomYesPay_SDK_TextView txtFYCA2 = rootView.findViewById(id);
      if (txtFYCA2 == null) {
        break missingId;
      }

      id = R.id.txtName;
      CustomYesPay_SDK_TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNameA2;
      CustomYesPay_SDK_TextView txtNameA2 = rootView.findViewById(id);
      if (txtNameA2 == null) {
        break missingId;
      }

      id = R.id.txtPan;
      CustomYesPay_SDK_TextView txtPan = rootView.findViewById(id);
      if (txtPan == null) {
        break missingId;
      }

      id = R.id.txtPanA2;
      CustomYesPay_SDK_TextView txtPanA2 = rootView.findViewById(id);
      if (txtPanA2 == null) {
        break missingId;
      }

      id = R.id.txtPurposeAndDescription;
      CustomYesPay_SDK_TextView txtPurposeAndDescription = rootView.findViewById(id);
      if (txtPurposeAndDescription == null) {
        break missingId;
      }

      id = R.id.txtSources;
      CustomYesPay_SDK_TextView txtSources = rootView.findViewById(id);
      if (txtSources == null) {
        break missingId;
      }

      id = R.id.txtSrNo;
      CustomYesPay_SDK_TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txtSrNoA2;
      CustomYesPay_SDK_TextView txtSrNoA2 = rootView.findViewById(id);
      if (txtSrNoA2 == null) {
        break missingId;
      }

      id = R.id.txtSwiftCode;
      CustomYesPay_SDK_TextView txtSwiftCode = rootView.findViewById(id);
      if (txtSwiftCode == null) {
        break missingId;
      }

      id = R.id.txtSwiftCodeA2;
      CustomYesPay_SDK_TextView txtSwiftCodeA2 = rootView.findViewById(id);
      if (txtSwiftCodeA2 == null) {
        break missingId;
      }

      id = R.id.txtbeneAddress;
      CustomYesPay_SDK_TextView txtbeneAddress = rootView.findViewById(id);
      if (txtbeneAddress == null) {
        break missingId;
      }

      id = R.id.txtbeneAddressA2;
      CustomYesPay_SDK_TextView txtbeneAddressA2 = rootView.findViewById(id);
      if (txtbeneAddressA2 == null) {
        break missingId;
      }

      id = R.id.txtbeneNumber;
      CustomYesPay_SDK_TextView txtbeneNumber = rootView.findViewById(id);
      if (txtbeneNumber == null) {
        break missingId;
      }

      id = R.id.txtbeneNumberA2;
      CustomYesPay_SDK_TextView txtbeneNumberA2 = rootView.findViewById(id);
      if (txtbeneNumberA2 == null) {
        break missingId;
      }

      id = R.id.txtbeneficaryName;
      CustomYesPay_SDK_TextView txtbeneficaryName = rootView.findViewById(id);
      if (txtbeneficaryName == null) {
        break missingId;
      }

      id = R.id.txtbeneficaryNameA2;
      CustomYesPay_SDK_TextView txtbeneficaryNameA2 = rootView.findViewById(id);
      if (txtbeneficaryNameA2 == null) {
        break missingId;
      }

      // Looked up as a plain TextView, so a view of the custom text view type also fits here if it
      // extends TextView.
      id = R.id.txtcancel;
      TextView txtcancel = rootView.findViewById(id);
      if (txtcancel == null) {
        break missingId;
      }

      id = R.id.txtheader;
      CustomYesPay_SDK_TextView txtheader = rootView.findViewById(id);
      if (txtheader == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means every earlier lookup
      // produced a non-null view of a compatible type.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a RelativeLayout. Because it comes
      // after the lookups, a layout whose root has another type passes every lookup and then fails
      // here with a ClassCastException.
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
    // Reached only through a break, so id is the failing lookup's id. getResourceName turns it
    // into the fully qualified package:id/entry form, which names the view more clearly than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Absent views are reported as a NullPointerException with a message, rather than by returning
    // a partly filled binding, so callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
