/*
 * Supplies a Lottie value callback that replaces a property's color filter with one fixed tint,
 * using SRC_ATOP so only pixels the layer already draws take the color.
 */
package com.melvebex.callbacks;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.melvebex.Fragment.BottomViewcardDetails;

public class TintColorFilterCallback implements SimpleLottieValueCallback<ColorFilter> {
    public final int color;

    /**
     * The fragment argument is not stored; only the color is kept.
     */
    public TintColorFilterCallback(BottomViewcardDetails bottomViewcardDetails, int color) {
        this.color = color;
    }

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
