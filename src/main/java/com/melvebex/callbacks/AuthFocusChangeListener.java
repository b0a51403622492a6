package com.melvebex.callbacks;

import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * Focus change listener for EditText fields in the Authentication fragment.
 * Focus changes are ignored.
 */
public class AuthFocusChangeListener implements View.OnFocusChangeListener {
    /**
     * The fragment argument is not stored, so this listener keeps no reference to it.
     */
    public AuthFocusChangeListener(BottomSheetAuthentication authentication){

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

}
