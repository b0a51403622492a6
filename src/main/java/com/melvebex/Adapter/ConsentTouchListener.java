/*
 * Turns a finger lift on the consent text into the character under the finger, using the
 * TextView's layout with padding and scroll taken into account. It then looks for a ClickableSpan
 * covering that character. Touch actions other than ACTION_UP are passed on untouched.
 */
package com.melvebex.Adapter;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

// Opens a tapped link, otherwise toggles the consent checkbox.
public final class ConsentTouchListener implements View.OnTouchListener {
    public final  SDKAadhaarConsentAdapter.AadhaarConsentViewHolder holder;

    public ConsentTouchListener(SDKAadhaarConsentAdapter.AadhaarConsentViewHolder consentViewHolder) {
        this.holder = consentViewHolder;
    }

    @Override
    public final boolean onTouch(View eview, MotionEvent event) {
        TextView tv = (TextView) eview;
        // The cast needs the view's text to be Spannable.
        Spannable buffer = (Spannable) tv.getText();

        if (event.getAction() == MotionEvent.ACTION_UP) {
            Layout layout = tv.getLayout();
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Moves touch coordinates from view space into text-layout space: padding is removed,
            // then the scrolled distance is added back.
            x -= tv.getTotalPaddingLeft();
            y -= tv.getTotalPaddingTop();

            x += tv.getScrollX();
            y += tv.getScrollY();

            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // getOffsetForHorizontal returns the nearest boundary between characters. If x lies
            // left of that boundary, the finger is on the character before it, so the offset steps
            // back by one.
            if (off > layout.getLineStart(line) && x < layout.getPrimaryHorizontal(off)) {
                off--;
            }
            // The range from off to off + 1 returns the spans that cover the tapped character, and
            // the first is used. Taps past the end of the line match no span.
            ClickableSpan[] link = x > layout.getLineRight(line) ? new ClickableSpan[0]
                    : buffer.getSpans(off, off + 1, ClickableSpan.class);

            if (link.length != 0 ) {
                link[0].onClick(tv);
                Log.d("Tap", "Clicked on hyperlink");
                // Returning true consumes the event, so the TextView's own handling does not also
                // act on the link.
                return true;
            } else if(!holder.checkBox.isChecked()){
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            Log.d("Tap", "Clicked on normal text");
        }
        return false;
    }

}
