/*
 * Clickable span that toggles an ExpandableTextView between its two states when tapped. On a click
 * it restores the full text stored in the TextView's tag, picks maxLines from the state before the
 * toggle, flips the state and asks the view to rebuild. It draws the link underlined, in the
 * active-button color and in a font loaded from assets.
 */
package com.melvebex.callbacks;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvebex.R;
import com.melvebex.Utils.ExpandableTextView;

public class ExpandToggleSpan extends ClickableSpan {
    public final ExpandableTextView view;

    public ExpandToggleSpan(ExpandableTextView expandableTextView) {
        view = expandableTextView;
    }

    @Override
    public void onClick(View widget) {
        TextView tv = view.textView;
        tv.setLayoutParams(tv.getLayoutParams());
        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
        view.textView.invalidate();
        boolean expanded = view.expanded;
        // Uses the state before it is flipped: an expanded view gets -1 and a collapsed one gets
        // 3.
        view.maxLines = (expanded) ? -1 : 3;
        ExpandableTextView.setExpanded(view, !expanded);
        view.initViews();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(true);
        ds.setColor(ExpandableTextView.appContext.getResources().getColor(R.color.tpt_btn_active_color));
        // The typeface is created from assets again on every draw-state update.
        Typeface face = Typeface.createFromAsset(ExpandableTextView.appContext.getAssets(), "GothamMedium.ttf");
        ds.setTypeface(face);
    }
}
