/*
 * Shows text in a bundled font and, after the first layout, cuts it to maxLines and appends a "See
 * More" or "See Less" label that carries an ExpandToggleSpan. Each constructor records the
 * application context and calls initViews, which saves the first text in the tag and registers a
 * global layout listener that runs once. That listener reads line counts from the laid-out Layout,
 * picks one of three cases from the line count, maxLines and expanded, and then replaces the text.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ui.consent.ExpandToggleSpan;

public class ExpandableTextView extends AppCompatTextView {
    /**
     * Number of lines kept when the text is cut; it is also the threshold for adding the label at
     * all.
     */
    public int maxLines = 2;
    /**
     * When true the label reads "See More" and long text is cut to maxLines; when false the whole
     * text is kept and " See Less" is appended.
     */
    public boolean expanded = true;
    /**
     * Static, so it is shared by every instance and overwritten by each constructor; it is used
     * only to load the font asset.
     */
    public static Context appContext;
    public ExpandableTextView selfView;

    public ExpandableTextView(Context context) {
        super(context);
        appContext = context.getApplicationContext();
        selfView = ExpandableTextView.this;
        initViews();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        selfView = ExpandableTextView.this;
        initViews();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        appContext = context.getApplicationContext();
        selfView = ExpandableTextView.this;
        initViews();
    }

    public void initViews() {
        // Text is empty when a view is built in code, so nothing is set up until initViews is
        // called again after setText.
        if (selfView.getText().toString().isEmpty()) return;

        // The tag is written only once, so later calls on already cut text do not replace the
        // original text kept there.
        if (selfView.getTag() == null) selfView.setTag(selfView.getText());

        selfView.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "GothamBook.ttf"));

        // getLayout() is null until the view has been laid out, so the line work waits for the
        // layout pass.
        selfView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first because the setText calls below cause another
                // layout, which would otherwise cut the text again.
                selfView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int lineCount = selfView.getLayout().getLineCount();
                String expandText = "See " + (expanded ? "More" : "Less");
                String text;
                // Text that fits is kept whole (0 to the end of the last line) and gets no label.
                if (lineCount <= maxLines) {
                    int lineEnd = selfView.getLayout().getLineEnd(selfView.getLayout().getLineCount() - 1);
                    text = selfView.getText().subSequence(0, lineEnd).toString();
                } else if (!expanded || maxLines <= 0 || selfView.getLineCount() < maxLines) {
                    int lineEnd = selfView.getLayout().getLineEnd(selfView.getLayout().getLineCount() - 1);
                    text = selfView.getText().subSequence(0, lineEnd) + " " + expandText;
                } else {
                    // Truncate to maxLines, leaving room for the toggle text
                    int lineEnd = selfView.getLayout().getLineEnd(maxLines - 1);
                    // Backs off by the toggle's length before appending it. With lineEnd 80 and
                    // "See More" (8 chars), the cut is at 73 and " See More" follows. lineEnd must
                    // be at least 7 for a full back-off; a shorter lineEnd cuts at 0.
                    text = selfView.getText().subSequence(0, Math.max(0, lineEnd - expandText.length() + 1)) + " " + expandText;
                }
                selfView.setText(text);
                selfView.setMovementMethod(LinkMovementMethod.getInstance());
                // The span is added only in the two labelled cases; lastIndexOf finds the appended
                // label even if the same words appear earlier in the text.
                if (lineCount > maxLines) {
                    String regex = expandText;
                    TextView textView = selfView;
                    String testText = textView.getText().toString();
                    SpannableStringBuilder spannable = new SpannableStringBuilder(testText);
                    if (testText.contains(regex)) {
                        int startIndexOfLink = testText.lastIndexOf(regex);
                        spannable.setSpan(new ExpandToggleSpan(selfView),
                                startIndexOfLink, testText.length(), 0);
                    }
                    textView.setText(spannable, TextView.BufferType.SPANNABLE);
                }
                selfView.setSelected(true);
            }
        });
    }
}
