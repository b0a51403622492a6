/*
 * Binds eighteen views of the activity_complete_ekyc layout to typed fields, among them an
 * EditText, a KeyboardView, a CheckBox, a CardView and a RecyclerView. inflate builds the view
 * tree and hands its root to bind. bind looks up every child by id in the same order as the fields
 * and stops at the first one not found, throwing with that id's resource name. A returned binding
 * therefore has every field non-null, and its root is the view it was cast from to a
 * RelativeLayout.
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

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;
import com.melvebex.Utils.KeyboardView;

public final class ActivityCompleteEkycBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnProcced;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edtAadharNo;

  @NonNull
  public final ImageView imglanguage;

  @NonNull
  public final KeyboardView keyboard;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnraadhaar;

  @NonNull
  public final CardView lnrbottom;

  @NonNull
  public final LinearLayout lnrlanguage;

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
  public final CustomYesPay_SDK_TextView txtaadharnumbertittle;

  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtconsent;

  @NonNull
  public final CustomYesPay_SDK_TextView txtlanguage;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one is
   * non-null.
   */
  public ActivityCompleteEkycBinding(@NonNull RelativeLayout rootView, @NonNull Button btnProcced,
      @NonNull CheckBox checkbox, @NonNull EditText edtAadharNo, @NonNull ImageView imglanguage,
      @NonNull KeyboardView keyboard, @NonNull LinearLayout lnrNo, @NonNull LinearLayout lnraadhaar,
      @NonNull CardView lnrbottom, @NonNull LinearLayout lnrlanguage,
      @NonNull LinearLayout lnrtransactionType, @NonNull RecyclerView rcyaadhaarconsenttext,
      @NonNull RelativeLayout rltbgmain, @NonNull LinearLayout rlttop,
      @NonNull CustomYesPay_SDK_TextView txtHeaderText,
      @NonNull CustomYesPay_SDK_TextView txtaadharnumbertittle, @NonNull TextView txtcancel,
      @NonNull CustomYesPay_SDK_TextView txtconsent,
      @NonNull CustomYesPay_SDK_TextView txtlanguage) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.checkbox = checkbox;
    this.edtAadharNo = edtAadharNo;
    this.imglanguage = imglanguage;
    this.keyboard = keyboard;
    this.lnrNo = lnrNo;
    this.lnraadhaar = lnraadhaar;
    this.lnrbottom = lnrbottom;
    this.lnrlanguage = lnrlanguage;
    this.lnrtransactionType = lnrtransactionType;
    this.rcyaadhaarconsenttext = rcyaadhaarconsenttext;
    this.rltbgmain = rltbgmain;
    this.rlttop = rlttop;
    this.txtHeaderText = txtHeaderText;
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

  @NonNull
  public static ActivityCompleteEkycBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent is used only for layout params, and
    // the manual addView keeps the bound view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_complete_ekyc, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteEkycBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so the error path can report whichever lookup failed.
    int id;
    missingId: {
      id = R.id.btnProcced;
      Button btnProcced = rootView.findViewById(id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edtAadharNo;
      EditText edtAadharNo = rootView.findViewById(id);
      if (edtAadharNo == null) {
        break missingId;
      }

      id = R.id.imglanguage;
      ImageView imglanguage = rootView.findViewById(id);
      if (imglanguage == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // findViewById casts to the declared type, so a view under this id that is not a
      // KeyboardView throws ClassCastException instead of reaching the missing-id path.
      KeyboardView keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = rootView.findViewById(id);
      if (lnrNo == null) {
        break missingId;
      }

      id = R.id.lnraadhaar;
      LinearLayout lnraadhaar = rootView.findViewById(id);
      if (lnraadhaar == null) {
        break missingId;
      }

      id = R.id.lnrbottom;
      // Despite its lnr prefix this view is looked up as a CardView, and the field type must match
      // the view in the layout.
      CardView lnrbottom = rootView.findViewById(id);
      if (lnrbottom == null) {
        break missingId;
      }

      id = R.id.lnrlanguage;
      LinearLayout lnrlanguage = rootView.findViewById(id);
      if (lnrlanguage == null) {
        break missingId;
      }

      // The resource id is lnrtransaction_type with an underscore, while the field drops it as
      // lnrtransactionType.
      id = R.id.lnrtransaction_type;
      LinearLayout lnrtransactionType = rootView.findViewById(id);
      if (lnrtransactionType == null) {
        break missingId;
      }

      id = R.id.rcyaadhaarconsenttext;
      RecyclerView rcyaadhaarconsenttext = rootView.findViewById(id);
      if (rcyaadhaarconsenttext == null) {
        break missingId;
      }

      id = R.id.rltbgmain;
      RelativeLayout rltbgmain = rootView.findViewById(id);
      if (rltbgmain == null) {
        break missingId;
      }

      id = R.id.rlttop;
      LinearLayout rlttop = rootView.findViewById(id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.txtHeaderText;
      // These CustomYesPay_SDK_TextView lookups likewise throw ClassCastException if the layout
      // declares a different view class under the id.
      CustomYesPay_SDK_TextView txtHeaderText = rootView.findViewById(id);
      if (txtHeaderText == null) {
        break missingId;
      }

      id = R.id.txtaadharnumbertittle;
      CustomYesPay_SDK_TextView txtaadharnumbertittle = rootView.findViewById(id);
      if (txtaadharnumbertittle == null) {
        break missingId;
      }

      id = R.id.txtcancel;
      TextView txtcancel = rootView.findViewById(id);
      if (txtcancel == null) {
        break missingId;
      }

      id = R.id.txtconsent;
      CustomYesPay_SDK_TextView txtconsent = rootView.findViewById(id);
      if (txtconsent == null) {
        break missingId;
      }

      id = R.id.txtlanguage;
      CustomYesPay_SDK_TextView txtlanguage = rootView.findViewById(id);
      if (txtlanguage == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout.
      return new ActivityCompleteEkycBinding((RelativeLayout) rootView, btnProcced, checkbox,
          edtAadharNo, imglanguage, keyboard, lnrNo, lnraadhaar, lnrbottom, lnrlanguage,
          lnrtransactionType, rcyaadhaarconsenttext, rltbgmain, rlttop, txtHeaderText,
          txtaadharnumbertittle, txtcancel, txtconsent, txtlanguage);
    }
    // Only the first missing view is reported and the lookups after it never run, so several
    // missing ids take several runs to uncover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
