/*
 * Holds typed references to the views of the bottom_sheet_etb_mpin layout. That layout has a
 * RelativeLayout root holding six EditText boxes, a SlideToActView, a BottomSheetKeyboardView, a
 * RecyclerView and a set of text, image and layout views. Either inflate overload creates the
 * layout and hands its root to bind. bind looks up every required view by ID and passes them all
 * to the constructor in one call. The first ID that finds no view stops the search with a
 * NullPointerException that names it, and once built, every reference is final.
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

/**
 * Implements ViewBinding so any code that accepts a ViewBinding can reach the layout root through
 * getRoot.
 */
public final class BottomSheetEtbMpinBinding implements ViewBinding {
  /**
   * The layout's outer RelativeLayout. bind casts the inflated root to this type, so a layout
   * whose root is another class fails with ClassCastException, not with the missing-ID error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnProcced;

  /**
   * editBox1 to editBox6 map to the IDs edit_box1 to edit_box6, and the field names drop the
   * underscore, so search the layout by the ID form.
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
   * Bound from ID lnrtransaction_type; the camel-case field name differs from the XML ID.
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

  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtenter6digit;

  @NonNull
  public final CustomYesPay_SDK_TextView txtifsc;

  @NonNull
  public final CustomYesPay_SDK_TextView txttxnType;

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
      @NonNull CustomYesPay_SDK_TextView txtacno,
      @NonNull CustomYesPay_SDK_TextView txtbeneficaryName, @NonNull TextView txtcancel,
      @NonNull CustomYesPay_SDK_TextView txtenter6digit,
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
    // Returns the same RelativeLayout handed to the constructor; this is the view a caller
    // attaches or shows.
    return rootView;
  }

  @NonNull
  public static BottomSheetEtbMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no LayoutParams from a container and the caller
    // must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEtbMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The inflater then uses parent only to build
    // LayoutParams and returns the layout's own root; passing true would return the parent, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_etb_mpin, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEtbMpinBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, when the block is left early, it still holds the
    // ID of the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below. The block ends in a return,
    // so the code after it runs only through a break, after 29 lookups at most.
    missingId: {
      id = R.id.btnProcced;
      // findViewById searches rootView and its descendants and returns the first match it finds,
      // so a duplicated ID binds only that first view.
      LinearLayout btnProcced = rootView.findViewById(id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.edit_box1;
      EditText editBox1 = rootView.findViewById(id);
      if (editBox1 == null) {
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

      // The implicit cast from findViewById's generic result means a view under this ID of another
      // class throws ClassCastException here instead of taking the missing-ID path.
      id = R.id.keyboard;
      BottomSheetKeyboardView keyboard = rootView.findViewById(id);
      if (keyboard == null) {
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

      id = R.id.lnrpatnerdetails;
      LinearLayout lnrpatnerdetails = rootView.findViewById(id);
      if (lnrpatnerdetails == null) {
        break missingId;
      }

      id = R.id.lnrtransaction_type;
      LinearLayout lnrtransactionType = rootView.findViewById(id);
      if (lnrtransactionType == null) {
        break missingId;
      }

      id = R.id.rcydetails;
      RecyclerView rcydetails = rootView.findViewById(id);
      if (rcydetails == null) {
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

      id = R.id.txtcancel;
      TextView txtcancel = rootView.findViewById(id);
      if (txtcancel == null) {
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

      id = R.id.txttxnType;
      CustomYesPay_SDK_TextView txttxnType = rootView.findViewById(id);
      if (txttxnType == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view. The root itself is cast rather than looked
      // up, so a non-RelativeLayout root fails here even though every child was present.
      return new BottomSheetEtbMpinBinding((RelativeLayout) rootView, btnProcced, editBox1,
          editBox2, editBox3, editBox4, editBox5, editBox6, example, imgCross, imgvector, keyboard,
          lnrNo, lnrbottom, lnrmpin, lnrpatnerdetails, lnrtransactionType, rcydetails, rlttop,
          rlttopmpin, txtHeaderText, txtHeaderTittle, txtIFSCNumber, txtaccountNumber, txtacno,
          txtbeneficaryName, txtcancel, txtenter6digit, txtifsc, txttxnType);
    }
    // Worked case: if edit_box3 is absent, the loop breaks with id equal to R.id.edit_box3, and
    // the message is the fixed prefix plus that resource's full name in package:type/entry form.
    // Views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
