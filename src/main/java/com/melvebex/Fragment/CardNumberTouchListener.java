/*
 * Touch listener that, on every touch event, hides the keyboard passed first and shows the
 * keyboard passed second; the caller's argument order decides which one appears.
 */
package com.melvebex.Fragment;

import android.view.MotionEvent;
import android.view.View;

import com.melvebex.Utils.DebitcardKeyboard;

public final class CardNumberTouchListener implements View.OnTouchListener {
    public final DebitcardKeyboard keyboard;
    public final DebitcardKeyboard keyboard1;
    public CardNumberTouchListener(DebitcardKeyboard keyboard, DebitcardKeyboard keyboard1) {
        this.keyboard = keyboard;
        this.keyboard1 = keyboard1;
    }
    //Show keyboard for one at a time but hide keyboard for other
    public final boolean onTouch(View v, MotionEvent event) {
        this.keyboard.setVisibility(View.GONE);
        this.keyboard1.setVisibility(View.VISIBLE);
        // Returning false leaves the event unconsumed, so the field still handles the touch
        // itself.
        return false;
    }
}
