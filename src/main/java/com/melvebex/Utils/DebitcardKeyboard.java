/*
 * Numeric keypad that inflates a layout of ten digit buttons and a delete button into this
 * LinearLayout and listens to all of them itself. Each click is written to an InputConnection that
 * the host supplies through setInputConnection. Until that call, clicks do nothing. Digit buttons
 * are mapped to their characters through buttonValues, and the delete button is handled on its
 * own.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;

import com.melvebex.R;

public class DebitcardKeyboard extends LinearLayout implements View.OnClickListener {

    /**
     * Keys are button view ids and values are single digits; dlt_btn has no entry.
     */
    public SparseArray<String> buttonValues = new SparseArray<>();
    /**
     * Null until setInputConnection is called, and passing null again turns key presses off.
     */
    public InputConnection inputConnection;

    public DebitcardKeyboard(Context context) {
        this(context, null);
    }

    public DebitcardKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebitcardKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeyboard(context);
    }

    @Override
    public void onClick(View v) {
        if (inputConnection != null) {
            if (inputConnection == null) {
                return;
            }
            if (v.getId() == R.id.dlt_btn) {
                // Delete one character before the cursor, or clear the selection if there is one
                if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                    inputConnection.deleteSurroundingText(1, 0);
                } else {
                    inputConnection.commitText("", 1);
                }
            } else {
                // Every other view with this listener is a digit button with an entry, so value is
                // never null here; a cursor position of 1 puts the cursor after the digit.
                String value = buttonValues.get(v.getId());
                inputConnection.commitText(value, 1);
            }
        }
    }

    public void setInputConnection(InputConnection inputConnection) {
        this.inputConnection = inputConnection;
    }

    /**
     * Because this method is final, the call made from the constructor cannot reach a subclass
     * override.
     */
    public final void initKeyboard(Context context) {
        // attachToRoot true adds the inflated buttons as children of this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_keyboard, this, true);
        findViewById(R.id.button_1).setOnClickListener(this);
        findViewById(R.id.button_2).setOnClickListener(this);
        findViewById(R.id.button_3).setOnClickListener(this);
        findViewById(R.id.button_4).setOnClickListener(this);
        findViewById(R.id.button_5).setOnClickListener(this);
        findViewById(R.id.button_6).setOnClickListener(this);
        findViewById(R.id.button_7).setOnClickListener(this);
        findViewById(R.id.button_8).setOnClickListener(this);
        findViewById(R.id.button_9).setOnClickListener(this);
        findViewById(R.id.button_0).setOnClickListener(this);
        findViewById(R.id.dlt_btn).setOnClickListener(this);
        buttonValues.put(R.id.button_1, "1");
        buttonValues.put(R.id.button_2, "2");
        buttonValues.put(R.id.button_3, "3");
        buttonValues.put(R.id.button_4, "4");
        buttonValues.put(R.id.button_5, "5");
        buttonValues.put(R.id.button_6, "6");
        buttonValues.put(R.id.button_7, "7");
        buttonValues.put(R.id.button_8, "8");
        buttonValues.put(R.id.button_9, "9");
        buttonValues.put(R.id.button_0, "0");
    }
}
