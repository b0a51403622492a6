/*
 * Holds typed references to the views of the activity_get_customer_consent layout, so a screen can
 * reach each one by field instead of by id. Both inflate methods route the inflated tree through
 * bind, which callers may also call on a tree they already hold. bind looks up twenty child views
 * in a fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id, so no field is ever null.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class ActivityGetCustomerConsentBinding implements ViewBinding {
    /**
     * Top view of the layout: the view given to bind, cast to RelativeLayout. getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnProcced;

    /**
     * checkbox1 to checkbox3, txtconsent1 to txtconsent3 and txttitle1 to txttitle3 come as three
     * numbered sets, each looked up in number order within its set.
     */
    @NonNull
    public final CheckBox checkbox1;

    @NonNull
    public final CheckBox checkbox2;

    @NonNull
    public final CheckBox checkbox3;

    @NonNull
    public final ImageView imgvector;

    @NonNull
    public final LinearLayout lnr1;

    @NonNull
    public final LinearLayout lnr2;

    @NonNull
    public final LinearLayout lnrNo;

    /**
     * A CardView here, not a layout class, matching the type bind requests for the lnrbottom id.
     */
    @NonNull
    public final CardView lnrbottom;

    @NonNull
    public final RecyclerView rcyconsenttext;

    @NonNull
    public final RelativeLayout rltbgmain;

    @NonNull
    public final LinearLayout rlttop;

    /**
     * Typed as the app's own text view class, so its extra methods are reachable without a cast;
     * txtcancel below is a plain TextView.
     */
    @NonNull
    public final CustomYesPay_SDK_TextView txtHeaderText;

    @NonNull
    public final TextView txtcancel;

    @NonNull
    public final CustomYesPay_SDK_TextView txtconsent1;

    @NonNull
    public final CustomYesPay_SDK_TextView txtconsent2;

    @NonNull
    public final CustomYesPay_SDK_TextView txtconsent3;

    @NonNull
    public final CustomYesPay_SDK_TextView txttitle1;

    @NonNull
    public final CustomYesPay_SDK_TextView txttitle2;

    @NonNull
    public final CustomYesPay_SDK_TextView txttitle3;

    /**
     * Only assigns the fields and checks nothing itself. Passing views through bind is what
     * guarantees every one is non-null.
     */
    public ActivityGetCustomerConsentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnProcced,
                                              @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2, @NonNull CheckBox checkbox3,
                                              @NonNull ImageView imgvector, @NonNull LinearLayout lnr1, @NonNull LinearLayout lnr2,
                                              @NonNull LinearLayout lnrNo, @NonNull CardView lnrbottom,
                                              @NonNull RecyclerView rcyconsenttext, @NonNull RelativeLayout rltbgmain,
                                              @NonNull LinearLayout rlttop, @NonNull CustomYesPay_SDK_TextView txtHeaderText,
                                              @NonNull TextView txtcancel, @NonNull CustomYesPay_SDK_TextView txtconsent1,
                                              @NonNull CustomYesPay_SDK_TextView txtconsent2,
                                              @NonNull CustomYesPay_SDK_TextView txtconsent3,
                                              @NonNull CustomYesPay_SDK_TextView txttitle1,
                                              @NonNull CustomYesPay_SDK_TextView txttitle2,
                                              @NonNull CustomYesPay_SDK_TextView txttitle3) {
        this.rootView = rootView;
        this.btnProcced = btnProcced;
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.imgvector = imgvector;
        this.lnr1 = lnr1;
        this.lnr2 = lnr2;
        this.lnrNo = lnrNo;
        this.lnrbottom = lnrbottom;
        this.rcyconsenttext = rcyconsenttext;
        this.rltbgmain = rltbgmain;
        this.rlttop = rlttop;
        this.txtHeaderText = txtHeaderText;
        this.txtcancel = txtcancel;
        this.txtconsent1 = txtconsent1;
        this.txtconsent2 = txtconsent2;
        this.txtconsent3 = txtconsent3;
        this.txttitle1 = txttitle1;
        this.txttitle2 = txttitle2;
        this.txttitle3 = txttitle3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetCustomerConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetCustomerConsentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout's root, which bind
        // requires, rather than the parent. A non-null parent still sets the root's layout params.
        @NonNull View root = inflater.inflate(R.layout.activity_get_customer_consent, parent, false);
        // When this is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGetCustomerConsentBinding bind(@NonNull View rootView) {
        // Looks up each required view; leaves the block with the id of the first one missing.
        int id;
        // A break skips the return and reaches the throw with id set to the failed lookup. If
        // checkbox2 and txttitle3 are both missing, checkbox2 is named, because it is checked far
        // earlier.
        missingId: {
            id = R.id.btnProcced;
            // findViewById searches the whole subtree of rootView. A view found under this id but
            // of another class fails the implicit cast with ClassCastException instead of
            // returning null.
            Button btnProcced = rootView.findViewById(id);
            if (btnProcced == null) {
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

            id = R.id.imgvector;
            ImageView imgvector = rootView.findViewById(id);
            if (imgvector == null) {
                break missingId;
            }

            id = R.id.lnr1;
            LinearLayout lnr1 = rootView.findViewById(id);
            if (lnr1 == null) {
                break missingId;
            }

            id = R.id.lnr2;
            LinearLayout lnr2 = rootView.findViewById(id);
            if (lnr2 == null) {
                break missingId;
            }

            id = R.id.lnrNo;
            LinearLayout lnrNo = rootView.findViewById(id);
            if (lnrNo == null) {
                break missingId;
            }

            id = R.id.lnrbottom;
            // Requested as a CardView, so a different view class under lnrbottom would fail the
            // cast here.
            CardView lnrbottom = rootView.findViewById(id);
            if (lnrbottom == null) {
                break missingId;
            }

            id = R.id.rcyconsenttext;
            RecyclerView rcyconsenttext = rootView.findViewById(id);
            if (rcyconsenttext == null) {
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
            CustomYesPay_SDK_TextView txtHeaderText = rootView.findViewById(id);
            if (txtHeaderText == null) {
                break missingId;
            }

            id = R.id.txtcancel;
            TextView txtcancel = rootView.findViewById(id);
            if (txtcancel == null) {
                break missingId;
            }

            id = R.id.txtconsent1;
            CustomYesPay_SDK_TextView txtconsent1 = rootView.findViewById(id);
            if (txtconsent1 == null) {
                break missingId;
            }

            id = R.id.txtconsent2;
            CustomYesPay_SDK_TextView txtconsent2 = rootView.findViewById(id);
            if (txtconsent2 == null) {
                break missingId;
            }

            id = R.id.txtconsent3;
            CustomYesPay_SDK_TextView txtconsent3 = rootView.findViewById(id);
            if (txtconsent3 == null) {
                break missingId;
            }

            id = R.id.txttitle1;
            CustomYesPay_SDK_TextView txttitle1 = rootView.findViewById(id);
            if (txttitle1 == null) {
                break missingId;
            }

            id = R.id.txttitle2;
            CustomYesPay_SDK_TextView txttitle2 = rootView.findViewById(id);
            if (txttitle2 == null) {
                break missingId;
            }

            id = R.id.txttitle3;
            CustomYesPay_SDK_TextView txttitle3 = rootView.findViewById(id);
            if (txttitle3 == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeed. The view passed to bind must be a
            // RelativeLayout, or this cast throws ClassCastException.
            return new ActivityGetCustomerConsentBinding((RelativeLayout) rootView, btnProcced, checkbox1,
                    checkbox2, checkbox3, imgvector, lnr1, lnr2, lnrNo, lnrbottom, rcyconsenttext, rltbgmain,
                    rlttop, txtHeaderText, txtcancel, txtconsent1, txtconsent2, txtconsent3, txttitle1, txttitle2,
                    txttitle3);
        }
        // id is set before any break can happen, so it is always defined here. getResourceName
        // gives the package:type/entry form, for example ending in id/txtconsent2.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result and puts the readable id
        // name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
