/*
 * A clickable span that toggles an ExpandableTextView between its collapsed and expanded states.
 * On click it puts the full text kept in the inner TextView's tag back into the view and flips the
 * expanded flag with a matching maxLines. It then calls initViews to lay the text out again. When
 * drawn, the link is underlined and given the app's colour and font.
 */
package com.ui.consent;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvebex.R;
import com.melvebex.Utils.ExpandableTextView;

public final class ExpandToggleSpan extends ClickableSpan {
    public final ExpandableTextView textView;

    public ExpandToggleSpan(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View widget) {
        this.textView.textView.setLayoutParams(this.textView.textView.getLayoutParams());
        // The tag must hold the full text; a null tag makes toString throw.
        this.textView.textView.setText(this.textView.textView.getTag().toString(), TextView.BufferType.SPANNABLE);
        this.textView.textView.invalidate();
        ExpandableTextView expandableTextView = this.textView;
        // maxLines is taken from expanded before the flip below: true gives -1 and false gives 3.
        this.textView.maxLines = this.textView.expanded ? -1 : 3;
        expandableTextView.expanded = !this.textView.expanded;
        this.textView.initViews();
    }

    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(true);
        ds.setColor(ExpandableTextView.appContext.getResources().getColor(R.color.tpt_btn_active_color));
        // The typeface is loaded from assets through the static appContext on every draw-state
        // update.
        ds.setTypeface(Typeface.createFromAsset(ExpandableTextView.appContext.getAssets(), "GothamMedium.ttf"));
    }
}
