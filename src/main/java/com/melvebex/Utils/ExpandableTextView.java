/*
 * A TextView that, after its first layout pass, cuts text longer than maxLines and appends a "See
 * More" or "See Less" toggle, which ExpandToggleSpan makes clickable. Each constructor stores the
 * application context in a static field, points textView at itself and calls initViews. initViews
 * registers a one-shot global layout listener that rewrites the text and, when it is too long,
 * calls makeTextViewResizable to attach the span. The expanded flag, set through setExpanded,
 * picks the label and the cut when the listener runs.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melvebex.callbacks.ExpandToggleSpan;

public class ExpandableTextView extends AppCompatTextView {
    public TextView textView;

    public int maxLines = 2;
    public boolean expanded = true;
    /**
     * Static, so all instances share it and each constructor overwrites it. It is used only to
     * load the font asset.
     */
    public static Context appContext;

    public ExpandableTextView(@NonNull Context context,
                              @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        appContext=context.getApplicationContext();
        textView = this;
        initViews();
    }

    public ExpandableTextView(@NonNull Context context,
                              @Nullable AttributeSet attrs) {
        super(context, attrs);
        appContext=context.getApplicationContext();
        textView = this;
        initViews();
    }

    public ExpandableTextView(@NonNull Context context) {
        super(context);
        appContext=context.getApplicationContext();
        textView = this;
        initViews();
    }

    /**
     * Only sets the flag and returns the argument. It neither re-lays-out nor rewrites the text.
     */
    public static boolean setExpanded(ExpandableTextView view, boolean expanded) {
        view.expanded = expanded;
        return expanded;
    }

    public void initViews() {
        // Text that is empty at construction gets no listener, so text set later is not processed
        // here.
        if(textView.getText().toString().isEmpty())
            return;

        // Keeps the first text seen in the tag and never overwrites an existing tag.
        if (textView.getTag() == null) {
                    textView.setTag(textView.getText());
        }

        textView.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "GothamBook.ttf"));

        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (textView.getLayout() == null) {
                    return;
                }
                // Returning before this removal while there is no layout lets the listener retry
                // on a later pass. Once it proceeds, it runs only once.
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int lineEndIndex;
                int lineCount = textView.getLayout().getLineCount();
                String toggleText = "See " + (expanded ? "More" : "Less");
                String text;
                if (lineCount <= maxLines) {
                    lineEndIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                    text = textView.getText().subSequence(0, lineEndIndex).toString();
                } else {

                    if (expanded && maxLines > 0 && textView.getLineCount() >= maxLines) {
                        lineEndIndex = textView.getLayout().getLineEnd(maxLines - 1);
                        // For example, with maxLines 2, line two ending at offset 80 and "See
                        // More" being 8 characters, the first 73 characters are kept (80 - 8 + 1),
                        // followed by " See More".
                        text = textView.getText().subSequence(0, Math.max(0, lineEndIndex - toggleText.length() + 1)) + " " + toggleText;
                    } else {
                        lineEndIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                        text = textView.getText().subSequence(0, lineEndIndex) + " " + toggleText;
                    } }
                textView.setText(text);
                // LinkMovementMethod lets taps on the span added below reach it.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                if(lineCount>maxLines) {
                    makeTextViewResizable(textView, toggleText);
                }
                textView.setSelected(true);
            }
        });
    }
    /**
     * Rebuilds the text as a SpannableStringBuilder. When the toggle text is absent, the text is
     * set back without any span.
     */
    void makeTextViewResizable(final TextView tv, String expandText) {

        String str = tv.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);

        if (str.contains(expandText)) {
            ExpandToggleSpan etspan = new ExpandToggleSpan(this);

            // The span runs from the last occurrence of the toggle text to the end of the string.
            ssb.setSpan(etspan, str.lastIndexOf(expandText), str.length(), 0);
        }

        tv.setText(ssb, TextView.BufferType.SPANNABLE);
    }
}
