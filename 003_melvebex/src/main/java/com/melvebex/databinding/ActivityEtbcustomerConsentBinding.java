/*
 * Holds typed references to the views of the activity_etbcustomer_consent layout, so a screen can
 * reach each one by field instead of looking it up by id. Both inflate methods feed the inflated
 * tree into bind, and a caller can also call bind directly on a tree it already has. bind looks up
 * all twenty-three child views in a fixed order and calls the constructor only when every one was
 * found. If any id is missing it throws a NullPointerException naming that id, so a binding object
 * never holds a null view. getRoot returns the top RelativeLayout, which the caller attaches
 * itself or which inflate has already added to the parent.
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

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;
import com.melvebex.Utils.KeyboardView;

public final class ActivityEtbcustomerConsentBinding implements ViewBinding {
    /**
     * Top view of the layout: the view given to bind, cast to RelativeLayout. getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnProcced;

    @NonNull
    public final CheckBox checkbox;

    /**
     * edit_box1 to edit_box6 are each kept in their own field, numbered in the same order the ids
     * are checked in bind.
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
     * Typed as the app's own KeyboardView class, so callers can use that class's methods without a
     * cast.
     */
    @NonNull
    public final KeyboardView keyboard;

    @NonNull
    public final LinearLayout lnr6otp;

    @NonNull
    public final LinearLayout lnrNo;

    @NonNull
    public final LinearLayout lnrbottom;

    /**
     * Declared as an ImageView, the same type bind requests from findViewById, so only ImageView
     * methods are available on it without a cast.
     */
    @NonNull
    public final ImageView lnrshowmpin;

    @NonNull
    public final LinearLayout lnrspinner;

    @NonNull
    public final RecyclerView rcyEtbConsentText;

    /**
     * rltbgmain and rltotp are RelativeLayouts, while rlttop below is a LinearLayout; each field's
     * type matches the type bind requests for that id.
     */
    @NonNull
    public final RelativeLayout rltbgmain;

    @NonNull
    public final RelativeLayout rltotp;

    @NonNull
    public final LinearLayout rlttop;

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
     * Only stores the references and does no checks of its own. bind is the path that guarantees
     * every argument is non-null and comes from the same view tree.
     */
    public ActivityEtbcustomerConsentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnProcced,
                                              @NonNull CheckBox checkbox, @NonNull EditText editBox1, @NonNull EditText editBox2, @NonNull EditText editBox3,
                                              @NonNull EditText editBox4, @NonNull EditText editBox5, @NonNull EditText editBox6,
                                              @NonNull KeyboardView keyboard, @NonNull LinearLayout lnr6otp, @NonNull LinearLayout lnrNo,
                                              @NonNull LinearLayout lnrbottom, @NonNull ImageView lnrshowmpin, @NonNull LinearLayout lnrspinner,
                                              @NonNull RecyclerView rcyEtbConsentText, @NonNull RelativeLayout rltbgmain,
                                              @NonNull RelativeLayout rltotp, @NonNull LinearLayout rlttop,
                                              @NonNull Spinner spinnerBankAccount, @NonNull CustomYesPay_SDK_TextView txtHeaderText,
                                              @NonNull TextView txtcancel, @NonNull CustomYesPay_SDK_TextView txtconsent,
                                              @NonNull CustomYesPay_SDK_TextView txtshow) {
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

    @NonNull
    public static ActivityEtbcustomerConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEtbcustomerConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent still gives the root its layout
        // params, and the inflater returns the layout's own root instead of the parent, which is
        // what bind must receive. Attaching is done by hand just below.
        @NonNull View root = inflater.inflate(R.layout.activity_etbcustomer_consent, parent, false);
        // When this is true, parent must be non-null for addView to be called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attached or not, the fresh tree goes through the same lookups as a tree passed to bind
        // directly.
        return bind(root);
    }

    @NonNull
    public static ActivityEtbcustomerConsentBinding bind(@NonNull View rootView) {
        // Looks up each required view; leaves the block with the id of the first one missing.
        int id;
        // Any break jumps past the return to the throw after the block, with id still holding the
        // lookup that failed. The check order decides which id is reported. For example, if
        // checkbox and edit_box3 are both absent, checkbox is reported, because it is checked
        // second and stops the search.
        missingId: {
            id = R.id.btnProcced;
            // findViewById searches the root and all its descendants, so views nested inside
            // sub-layouts are found. Its result is cast to the declared type, so a view of another
            // class under this id throws ClassCastException instead of yielding null.
            Button btnProcced = rootView.findViewById(id);
            if (btnProcced == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            // The six edit boxes are checked in number order. If only edit_box4 is missing, boxes
            // 1 to 3 pass and the thrown message names edit_box4.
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

            id = R.id.keyboard;
            KeyboardView keyboard = rootView.findViewById(id);
            if (keyboard == null) {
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

            id = R.id.lnrshowmpin;
            ImageView lnrshowmpin = rootView.findViewById(id);
            if (lnrshowmpin == null) {
                break missingId;
            }

            id = R.id.lnrspinner;
            LinearLayout lnrspinner = rootView.findViewById(id);
            if (lnrspinner == null) {
                break missingId;
            }

            id = R.id.rcyEtbConsentText;
            RecyclerView rcyEtbConsentText = rootView.findViewById(id);
            if (rcyEtbConsentText == null) {
                break missingId;
            }

            id = R.id.rltbgmain;
            RelativeLayout rltbgmain = rootView.findViewById(id);
            if (rltbgmain == null) {
                break missingId;
            }

            id = R.id.rltotp;
            RelativeLayout rltotp = rootView.findViewById(id);
            if (rltotp == null) {
                break missingId;
            }

            id = R.id.rlttop;
            LinearLayout rlttop = rootView.findViewById(id);
            if (rlttop == null) {
                break missingId;
            }

            id = R.id.spinnerBankAccount;
            Spinner spinnerBankAccount = rootView.findViewById(id);
            if (spinnerBankAccount == null) {
                break missingId;
            }

            id = R.id.txtHeaderText;
            CustomYesPay_SDK_TextView txtHeaderText = rootView.findViewById(id);
            if (txtHeaderText == null) {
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

            id = R.id.txtshow;
            CustomYesPay_SDK_TextView txtshow = rootView.findViewById(id);
            if (txtshow == null) {
                break missingId;
            }

            // Reached only after all twenty-three lookups succeed. The view passed to bind must
            // itself be a RelativeLayout, or this cast throws ClassCastException, even though
            // every child was found.
            return new ActivityEtbcustomerConsentBinding((RelativeLayout) rootView, btnProcced, checkbox,
                    editBox1, editBox2, editBox3, editBox4, editBox5, editBox6, keyboard, lnr6otp, lnrNo, lnrbottom,
                    lnrshowmpin, lnrspinner, rcyEtbConsentText, rltbgmain, rltotp, rlttop, spinnerBankAccount,
                    txtHeaderText, txtcancel, txtconsent, txtshow);
        }
        // id is always assigned here, because the block sets it before the first possible break.
        // getResourceName turns it into package:type/entry form, for example a name ending in
        // id/lnrspinner.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, rather than returning null, keeps the @NonNull promise on bind and reports the
        // failure at bind time with the readable id name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
