/*
 * Binds the activity_complete_ekyc layout by keeping one final reference per required child, plus
 * the RelativeLayout root that getRoot returns. Control runs from inflate to bind to the
 * constructor. bind resolves the ids one after another and fails fast with a NullPointerException
 * naming the first absent id, so a returned binding has every field filled. Several fields use the
 * project's own view classes, and each lookup expects its id to point at a view of the declared
 * type.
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
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the project's custom text view class; the view under this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final CustomYesPay_SDK_TextView aadhaarError;

  @NonNull
  public final Button btnProcced;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CheckBox checkboxSelectAll;

  @NonNull
  public final EditText edtAadharNo;

  @NonNull
  public final ImageView imglanguage;

  @NonNull
  public final KeyboardView keyboard;

  @NonNull
  public final LinearLayout lnrCheckBox;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnraadhaar;

  /**
   * Declared as a CardView, while ActivityEtbcustomerConsentBinding uses the same name for a
   * LinearLayout; each binding's type follows its own layout.
   */
  @NonNull
  public final CardView lnrbottom;

  @NonNull
  public final LinearLayout lnrlanguage;

  /**
   * Bound from the id lnrtransaction_type, whose spelling differs from this field name, so search
   * by the id when tracing the view in XML.
   */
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
  public final CustomYesPay_SDK_TextView txtSelectAll;

  @NonNull
  public final CustomYesPay_SDK_TextView txtaadharnumbertittle;

  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtconsent;

  @NonNull
  public final CustomYesPay_SDK_TextView txtlanguage;

  /**
   * Only assigns. Argument order must match the order used in bind, since many parameters share a
   * type and a swap would compile but put views in the wrong fields.
   */
  public ActivityCompleteEkycBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomYesPay_SDK_TextView aadhaarError, @NonNull Button btnProcced,
      @NonNull CheckBox checkbox, @NonNull CheckBox checkboxSelectAll,
      @NonNull EditText edtAadharNo, @NonNull ImageView imglanguage, @NonNull KeyboardView keyboard,
      @NonNull LinearLayout lnrCheckBox, @NonNull LinearLayout lnrNo,
      @NonNull LinearLayout lnraadhaar, @NonNull CardView lnrbottom,
      @NonNull LinearLayout lnrlanguage, @NonNull LinearLayout lnrtransactionType,
      @NonNull RecyclerView rcyaadhaarconsenttext, @NonNull RelativeLayout rltbgmain,
      @NonNull LinearLayout rlttop, @NonNull CustomYesPay_SDK_TextView txtHeaderText,
      @NonNull CustomYesPay_SDK_TextView txtSelectAll,
      @NonNull CustomYesPay_SDK_TextView txtaadharnumbertittle, @NonNull TextView txtcancel,
      @NonNull CustomYesPay_SDK_TextView txtconsent,
      @NonNull CustomYesPay_SDK_TextView txtlanguage) {
    this.rootView = rootView;
    this.aadhaarError = aadhaarError;
    this.btnProcced = btnProcced;
    this.checkbox = checkbox;
    this.checkboxSelectAll = checkboxSelectAll;
    this.edtAadharNo = edtAadharNo;
    this.imglanguage = imglanguage;
    this.keyboard = keyboard;
    this.lnrCheckBox = lnrCheckBox;
    this.lnrNo = lnrNo;
    this.lnraadhaar = lnraadhaar;
    this.lnrbottom = lnrbottom;
    this.lnrlanguage = lnrlanguage;
    this.lnrtransactionType = lnrtransactionType;
    this.rcyaadhaarconsenttext = rcyaadhaarconsenttext;
    this.rltbgmain = rltbgmain;
    this.rlttop = rlttop;
    this.txtHeaderText = txtHeaderText;
    this.txtSelectAll = txtSelectAll;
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

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML have no parent to be turned
   * into LayoutParams; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityCompleteEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complete_ekyc, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the root is already added to parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteEkycBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Only the first absent id is reported even when several are absent; with txtcancel and
    // txtlanguage both missing, the message names txtcancel because it is checked first.
    missingId: {
      id = R.id.aadhaarError;
      CustomYesPay_SDK_TextView aadhaarError = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarError == null) {
        break missingId;
      }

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

      id = R.id.checkboxSelectAll;
      CheckBox checkboxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectAll == null) {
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

      id = R.id.lnrCheckBox;
      LinearLayout lnrCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lnrCheckBox == null) {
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

      id = R.id.lnrtransaction_type;
      LinearLayout lnrtransactionType = ViewBindings.findChildViewById(rootView, id);
      if (lnrtransactionType == null) {
        break missingId;
      }

      id = R.id.rcyaadhaarconsenttext;
      // The RecyclerView is only located here; no adapter or layout manager is attached by this
      // class.
      RecyclerView rcyaadhaarconsenttext = ViewBindings.findChildViewById(rootView, id);
      if (rcyaadhaarconsenttext == null) {
        break missingId;
      }

      // A RelativeLayout found beneath the root, distinct from rootView even though both are
      // RelativeLayouts.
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

      id = R.id.txtSelectAll;
      CustomYesPay_SDK_TextView txtSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAll == null) {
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

      // Reached only when all 22 lookups succeed; the cast needs the layout root itself to be a
      // RelativeLayout, otherwise ClassCastException is thrown instead of the missing-view error.
      return new ActivityCompleteEkycBinding((RelativeLayout) rootView, aadhaarError, btnProcced,
          checkbox, checkboxSelectAll, edtAadharNo, imglanguage, keyboard, lnrCheckBox, lnrNo,
          lnraadhaar, lnrbottom, lnrlanguage, lnrtransactionType, rcyaadhaarconsenttext, rltbgmain,
          rlttop, txtHeaderText, txtSelectAll, txtaadharnumbertittle, txtcancel, txtconsent,
          txtlanguage);
    }
    // getResourceName turns the int id back into its full name in package:type/entry form, ending
    // in id/txtcancel in the example above, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
