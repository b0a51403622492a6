/*
 * Binds the activity_etbcustomer_consent layout to typed, final fields so calling code can reach
 * its views directly. Inflation produces a tree whose root is passed to bind. bind resolves each
 * id under that root in declaration order, stops at the first absent one, and only then calls the
 * constructor. The fields include six EditTexts, editBox1 through editBox6, bound from ids
 * edit_box1 through edit_box6, alongside a Spinner, a RecyclerView and the project's KeyboardView.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;
import com.melvebex.Utils.KeyboardView;

public final class ActivityEtbcustomerConsentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnProcced;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Six sibling EditTexts share one type, so their order in the constructor call in bind is the
   * only thing tying each to its id; keep the numbering aligned when editing.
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

  /**
   * KeyboardView is imported from the project's Utils package, so a platform KeyboardView placed
   * under this id would fail the type check in bind.
   */
  @NonNull
  public final KeyboardView keyboard;

  @NonNull
  public final LinearLayout lnr6otp;

  @NonNull
  public final LinearLayout lnrNo;

  /**
   * A LinearLayout here, while the same-named field in ActivityCompleteEkycBinding is a CardView;
   * the type comes from this layout alone.
   */
  @NonNull
  public final LinearLayout lnrbottom;

  /**
   * Typed as ImageView despite its lnr prefix, so it offers ImageView methods, not those of a
   * container.
   */
  @NonNull
  public final ImageView lnrshowmpin;

  @NonNull
  public final LinearLayout lnrspinner;

  @NonNull
  public final RecyclerView rcyEtbConsentText;

  @NonNull
  public final RelativeLayout rltbgmain;

  @NonNull
  public final RelativeLayout rltotp;

  @NonNull
  public final LinearLayout rlttop;

  /**
   * Only the Spinner reference is held; no adapter or entries are set by this class.
   */
  @NonNull
  public final Spinner spinnerBankAccount;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderText;

  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtconsent;

  @NonNull
  public final CustomYesPay_SDK_TextView txtshow;

  /**
   * Parameters mirror the field list one-to-one and are stored without null or type checks; bind
   * is the path that guarantees every one is present.
   */
  public ActivityEtbcustomerConsentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProcced, @NonNull CheckBox checkbox, @NonNull EditText editBox1,
      @NonNull EditText editBox2, @NonNull EditText editBox3, @NonNull EditText editBox4,
      @NonNull EditText editBox5, @NonNull EditText editBox6, @NonNull KeyboardView keyboard,
      @NonNull LinearLayout lnr6otp, @NonNull LinearLayout lnrNo, @NonNull LinearLayout lnrbottom,
      @NonNull ImageView lnrshowmpin, @NonNull LinearLayout lnrspinner,
      @NonNull RecyclerView rcyEtbConsentText, @NonNull RelativeLayout rltbgmain,
      @NonNull RelativeLayout rltotp, @NonNull LinearLayout rlttop, @NonNull Spinner spinnerBankAccount,
      @NonNull CustomYesPay_SDK_TextView txtHeaderText, @NonNull TextView txtcancel,
      @NonNull CustomYesPay_SDK_TextView txtconsent, @NonNull CustomYesPay_SDK_TextView txtshow) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.checkbox = checkbox;
    this.editBox1 = editBox1;
    this.editBox2 = editBox2;
    this.editBox3 = editBox3;
    this.editBox4 = editBox4;
    this.editBox5 = editBox5;
    this.editBox6 = editBox6;
    this.keyboard = keyboard;
    this.lnr6otp = lnr6otp;
    this.lnrNo = lnrNo;
    this.lnrbottom = lnrbottom;
    this.lnrshowmpin = lnrshowmpin;
    this.lnrspinner = lnrspinner;
    this.rcyEtbConsentText = rcyEtbConsentText;
    this.rltbgmain = rltbgmain;
    this.rltotp = rltotp;
    this.rlttop = rlttop;
    this.spinnerBankAccount = spinnerBankAccount;
    this.txtHeaderText = txtHeaderText;
    this.txtcancel = txtcancel;
    this.txtconsent = txtconsent;
    this.txtshow = txtshow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the returned root detached for the caller
   * to place.
   */
  @NonNull
  public static ActivityEtbcustomerConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEtbcustomerConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root; passing true would
    // return parent, and bind would then search from and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_etbcustomer_consent, parent, false);
    // Adding happens before bind, so if a required view is missing the root stays attached to
    // parent while the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEtbcustomerConsentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // For instance, if edit_box1 through edit_box3 exist but edit_box4 does not, the block exits
    // at that check and id equals R.id.edit_box4.
    missingId: {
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

      // The ids use underscores while the fields are camel case; a view whose XML id is editBox1
      // would not match R.id.edit_box1 and would be reported missing.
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

      id = R.id.keyboard;
      KeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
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

      id = R.id.lnrshowmpin;
      ImageView lnrshowmpin = ViewBindings.findChildViewById(rootView, id);
      if (lnrshowmpin == null) {
        break missingId;
      }

      id = R.id.lnrspinner;
      LinearLayout lnrspinner = ViewBindings.findChildViewById(rootView, id);
      if (lnrspinner == null) {
        break missingId;
      }

      id = R.id.rcyEtbConsentText;
      RecyclerView rcyEtbConsentText = ViewBindings.findChildViewById(rootView, id);
      if (rcyEtbConsentText == null) {
        break missingId;
      }

      id = R.id.rltbgmain;
      RelativeLayout rltbgmain = ViewBindings.findChildViewById(rootView, id);
      if (rltbgmain == null) {
        break missingId;
      }

      id = R.id.rltotp;
      RelativeLayout rltotp = ViewBindings.findChildViewById(rootView, id);
      if (rltotp == null) {
        break missingId;
      }

      id = R.id.rlttop;
      LinearLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.spinnerBankAccount;
      Spinner spinnerBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankAccount == null) {
        break missingId;
      }

      id = R.id.txtHeaderText;
      CustomYesPay_SDK_TextView txtHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderText == null) {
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

      id = R.id.txtshow;
      CustomYesPay_SDK_TextView txtshow = ViewBindings.findChildViewById(rootView, id);
      if (txtshow == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the RelativeLayout cast fails with
      // ClassCastException if the layout root has some other type.
      return new ActivityEtbcustomerConsentBinding((RelativeLayout) rootView, btnProcced, checkbox,
          editBox1, editBox2, editBox3, editBox4, editBox5, editBox6, keyboard, lnr6otp, lnrNo,
          lnrbottom, lnrshowmpin, lnrspinner, rcyEtbConsentText, rltbgmain, rltotp, rlttop,
          spinnerBankAccount, txtHeaderText, txtcancel, txtconsent, txtshow);
    }
    // Resolves the recorded int id to its full resource name, such as one ending in id/edit_box4,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time rather than on the first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
