/*
 * A text view that takes a font file name from its customFont XML attribute and uses the file of
 * that name in the app's fonts asset folder as its typeface.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.quavero.StringBuilderUtils;
import com.melvebex.R;

public class CustomYesPay_SDK_TextView extends AppCompatTextView
{
    /**
     * Built from code without attributes, so no custom font is applied.
     */
    public CustomYesPay_SDK_TextView(Context context)
    {
        super(context);
    }
    public CustomYesPay_SDK_TextView(Context context, AttributeSet attrs)
    {

        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomYesPay_SDK_TextView(Context context, AttributeSet attrs, int defStyle)
    {

        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    /**
     * On a missing or unreadable asset, the error is logged, false is returned and the current
     * typeface stays.
     */
    public boolean setCustomFont(Context ctx, String asset)
    {

        Typeface tf = null;
        try
        {
            tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + asset);
        }
        catch (Exception e)
        {
            Log.e("CustomTextView", StringBuilderUtils.newBuilder("Unable to load typeface: ").append(e.getMessage()).toString());
            return false;
        }
        setTypeface(tf);
        return true;
    }

    /**
     * When the XML sets no customFont, getString yields null and the path becomes fonts/null,
     * which fails inside setCustomFont. The TypedArray is recycled after the read.
     */
    public final void applyAttributes(Context context, AttributeSet attrs)
    {
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.CustomYesPay_SDK_TextView);
        String fontName = attributeArray.getString(R.styleable.CustomYesPay_SDK_TextView_customFont);
        setCustomFont(context, fontName);
        attributeArray.recycle();
    }
}
