/*
 * Holds typed references to the authentication_keyboard layout: ten digit keys, a delete key and a
 * done key under a LinearLayout root. Both inflate methods pass the inflated tree to bind, which
 * looks up the twelve child views in order. Only when all are found does bind build the binding.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvebex.R;

public final class AuthenticationKeyboardBinding implements ViewBinding {
    /**
     * Top view of the layout, cast from the view given to bind; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * An ImageView, unlike the digit and delete keys, which are TextViews.
     */
    @NonNull
    public final ImageView btnDone;

    /**
     * The button_0 to button_9 ids map to button0 to button9 with the underscore dropped, one
     * field per digit.
     */
    @NonNull
    public final TextView button0;

    @NonNull
    public final TextView button1;

    @NonNull
    public final TextView button2;

    @NonNull
    public final TextView button3;

    @NonNull
    public final TextView button4;

    @NonNull
    public final TextView button5;

    @NonNull
    public final TextView button6;

    @NonNull
    public final TextView button7;

    @NonNull
    public final TextView button8;

    @NonNull
    public final TextView button9;

    /**
     * A TextView found under the dlt_btn id, looked up last in bind.
     */
    @NonNull
    public final TextView dltBtn;

    /**
     * Only stores the twelve views and the root, with no checks of its own; bind is what
     * guarantees all are non-null.
     */
    public AuthenticationKeyboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDone,
                                          @NonNull TextView button0, @NonNull TextView button1, @NonNull TextView button2,
                                          @NonNull TextView button3, @NonNull TextView button4, @NonNull TextView button5,
                                          @NonNull TextView button6, @NonNull TextView button7, @NonNull TextView button8,
                                          @NonNull TextView button9, @NonNull TextView dltBtn) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.dltBtn = dltBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthenticationKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthenticationKeyboardBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the keyboard's own LinearLayout is returned for bind. A
        // non-null parent still sets its layout params, and addView below attaches it when asked.
        @NonNull View root = inflater.inflate(R.layout.authentication_keyboard, parent, false);
        // When this is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthenticationKeyboardBinding bind(@NonNull View rootView) {
        // Looks up each required view; leaves the block with the id of the first one missing.
        int id;
        // A break jumps to the throw with id holding the failed lookup. If button_3 and dlt_btn
        // are both absent, button_3 is named, because it comes first.
        missingId: {
            id = R.id.btn_done;
            // findViewById searches the whole subtree. A view of another class under btn_done
            // throws ClassCastException on assignment instead of giving null.
            ImageView btnDone = rootView.findViewById(id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.button_0;
            TextView button0 = rootView.findViewById(id);
            if (button0 == null) {
                break missingId;
            }

            id = R.id.button_1;
            TextView button1 = rootView.findViewById(id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button_2;
            TextView button2 = rootView.findViewById(id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button_3;
            TextView button3 = rootView.findViewById(id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button_4;
            TextView button4 = rootView.findViewById(id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.button_5;
            TextView button5 = rootView.findViewById(id);
            if (button5 == null) {
                break missingId;
            }

            id = R.id.button_6;
            TextView button6 = rootView.findViewById(id);
            if (button6 == null) {
                break missingId;
            }

            id = R.id.button_7;
            TextView button7 = rootView.findViewById(id);
            if (button7 == null) {
                break missingId;
            }

            id = R.id.button_8;
            TextView button8 = rootView.findViewById(id);
            if (button8 == null) {
                break missingId;
            }

            id = R.id.button_9;
            TextView button9 = rootView.findViewById(id);
            if (button9 == null) {
                break missingId;
            }

            id = R.id.dlt_btn;
            TextView dltBtn = rootView.findViewById(id);
            if (dltBtn == null) {
                break missingId;
            }

            // Reached only when all twelve views were found. The view passed to bind must be a
            // LinearLayout, or this cast throws ClassCastException.
            return new AuthenticationKeyboardBinding((LinearLayout) rootView, btnDone, button0, button1,
                    button2, button3, button4, button5, button6, button7, button8, button9, dltBtn);
        }
        // id is always set by this point, since the block assigns it before any break.
        // getResourceName gives package:type/entry, for example ending in id/button_7.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull result and reports the missing id by name when bind is
        // called.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
