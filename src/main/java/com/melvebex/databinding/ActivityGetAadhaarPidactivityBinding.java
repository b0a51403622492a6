/*
 * Wraps the activity_get_aadhaar_pidactivity layout, whose binding holds only the root
 * ConstraintLayout and no child views. Both inflate methods pass the inflated view to bind, which
 * does no id lookups.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvebex.R;

public final class ActivityGetAadhaarPidactivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityGetAadhaarPidactivityBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetAadhaarPidactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetAadhaarPidactivityBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation: a non-null parent only supplies layout params, and
        // addView below does the attaching.
        @NonNull View root = inflater.inflate(R.layout.activity_get_aadhaar_pidactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGetAadhaarPidactivityBinding bind(@NonNull View rootView) {
        // The only check bind makes. The view must also be a ConstraintLayout, or the cast below
        // throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityGetAadhaarPidactivityBinding((ConstraintLayout) rootView);
    }
}
