/*
 * A TextView whose XML constructors load a typeface from assets/fonts/, named by its customFont
 * attribute; when built in code with only a Context it keeps the default typeface.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvebex.R;

public class CustomYesPay_SDK_TextView extends AppCompatTextView {
    public CustomYesPay_SDK_TextView(Context context) {
        super(context);
    }

    public CustomYesPay_SDK_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomAttributes(context, attrs);
    }

    public CustomYesPay_SDK_TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomAttributes(context, attrs);
    }

    /**
     * On failure it logs, returns false and keeps the current typeface; a null asset turns the
     * path into "fonts/null".
     */
    public boolean setCustomFont(Context ctx, String asset) {
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + asset);
        } catch (Exception e) {
            Log.e("CustomTextView", "Unable to load typeface: " + e.getMessage());
            return false;
        }

        setTypeface(typeface);
        return true;
    }

    public final void applyCustomAttributes(Context ctx, AttributeSet attrs) {
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.CustomYesPay_SDK_TextView);
        setCustomFont(ctx, ta.getString(R.styleable.CustomYesPay_SDK_TextView_customFont));
        // The TypedArray is recycled after the attribute is read and must not be used after this.
        ta.recycle();
    }
}
