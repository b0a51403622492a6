/*
 * Supplies a Lottie value callback that tints animation layers with one fixed color.
 */
package com.quavero;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public final class LottieColorFilterCallback implements SimpleLottieValueCallback<ColorFilter> {
    public final int color;

    public LottieColorFilterCallback(int color) {
        this.color = color;
    }

    @Override // com.airbnb.lottie.value.SimpleLottieValueCallback
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        // A new filter is built on every call. SRC_ATOP paints the color only over the layer's
        // existing non-transparent pixels, keeping its shape.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
