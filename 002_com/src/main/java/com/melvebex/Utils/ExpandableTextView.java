/*
 * Shortens the text to its first maxLines lines and appends a "See More" or "See Less" label after
 * the view's first layout; a SeeMoreSpan bound to this view covers that label. Each constructor
 * stores the application context in a static field, points textView at this instance and calls
 * initViews. initViews saves the text in the tag if no tag is set, applies a font from assets and
 * registers a global layout listener. That listener runs once and rewrites the text according to
 * collapsed and maxLines.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.quavero.SeeMoreSpan;
import com.quavero.StringBuilderUtils;

public class ExpandableTextView extends AppCompatTextView {
    /**
     * Number of lines kept when collapsed; at zero or below, the collapsed trimming branch is
     * skipped and the whole text gets the label.
     */
    public int maxLines = 2;
    public static Context appContext;
    /**
     * Picks the label word and whether the text is cut at maxLines.
     */
    public boolean collapsed = true;
    public ExpandableTextView textView;

    public ExpandableTextView(Context context) {
        super(context);
        appContext = context.getApplicationContext();
        textView =this;
        initViews();

    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        textView =this;
        initViews();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        appContext = context.getApplicationContext();
        textView =this;
        initViews();
    }

    /**
     * A view whose text is empty at construction gets no font and no listener, so text set on it
     * later is never trimmed.
     */
    public void initViews() {
        if (textView.getText().toString().isEmpty()) {

            return;
        }
        // An existing tag is never overwritten, so repeated calls keep the first text stored
        // there.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        Typeface fontFamily = Typeface.createFromAsset(appContext.getAssets(), "GothamBook.ttf");
        textView.setTypeface(fontFamily);

        ViewTreeObserver vto = textView.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Before measurement there is no layout; the listener stays registered and tries
                // again on the next layout pass.
                if (textView.getLayout() == null) {
                    return;
                }
                // Removed before setText because the new text causes another layout, which would
                // otherwise trim the text again.
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int lineCount = textView.getLayout().getLineCount();
                String seeMoreText = StringBuilderUtils.newBuilder("See ")
                        .append(collapsed ? "More" : "Less")
                        .toString();
                String text;
                int lineEndIndex;
                if (lineCount <= maxLines) {
                    lineEndIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                    text = textView.getText().subSequence(0, lineEndIndex).toString();
                } else {
                    if (collapsed && maxLines > 0 && textView.getLineCount() >= maxLines) {
                        lineEndIndex = textView.getLayout().getLineEnd(maxLines - 1);
                        // Space for the label is taken from the end of the last kept line: with
                        // line end 80 and "See More" (8 chars) the text keeps indices 0 to 72,
                        // then " See More" is added; Math.max stops a negative end on very short
                        // lines.
                        text = new StringBuilder().append( textView.getText().subSequence(0, Math.max(0, lineEndIndex - seeMoreText.length() + 1)))
                                .append(" ").append(seeMoreText).toString();
                    } else {
                        lineEndIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                        text = new StringBuilder().append(textView.getText().subSequence(0, lineEndIndex))
                                .append(" ").append(seeMoreText).toString();
                    }
                }
                textView.setText(text);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // The span is added only when the original layout exceeded maxLines; it runs from
                // the first occurrence of the label to the end of the text.
                if (lineCount > maxLines) {

                    String str = textView.getText().toString();
                    SpannableStringBuilder spannableStr = new SpannableStringBuilder(str);
                    if (str.contains(seeMoreText)) {
                        spannableStr.setSpan(new SeeMoreSpan(ExpandableTextView.this), str.indexOf(seeMoreText), str.length(), 0);
                    }
                    textView.setText(spannableStr, BufferType.SPANNABLE);
                }
                textView.setSelected(true);
            }
        });
    }


}
