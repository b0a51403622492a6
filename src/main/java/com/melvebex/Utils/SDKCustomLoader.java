/*
 * Shows one transparent-backed progress dialog with a Lottie animation and removes it again.
 * getInstance lazily creates a single shared instance, whose mDialog holds the dialog currently
 * built. showProgress replaces any held dialog, and hideProgress dismisses and clears it. If
 * building the dialog throws, it is rebuilt with the bundled clock animation.
 */
package com.melvebex.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.melvebex.R;

public class SDKCustomLoader {
    /**
     * Created on the first getInstance call and reused by later calls.
     */
    public static SDKCustomLoader customProgress;
    /**
     * The dialog built by the latest showProgress call, or null after hideProgress.
     */
    public Dialog mDialog;

    public static SDKCustomLoader getInstance() {
        if (customProgress == null) {
            customProgress = new SDKCustomLoader();
        }
        return customProgress;
    }

    /**
     * Each call dismisses any dialog still held in mDialog before building a new one, so
     * hideProgress dismisses the current one. cancelable governs both back-press and outside-touch
     * dismissal.
     */
    public void showProgress(Context context, String message, boolean cancelable, int lottieAnimationId) {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.sdk_custom_prograss_dialog);
            LottieAnimationView animationView = mDialog.findViewById(R.id.animationView);
            // The listener is set before setAnimation, so if lottieAnimationId fails to load, the
            // bundled clock animation is shown instead.
            animationView.setFailureListener(new AnimationErrorListener(animationView));
            animationView.setAnimation(lottieAnimationId);
            // A transparent window background lets only the layout's own content show.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setCancelable(cancelable);
            mDialog.setCanceledOnTouchOutside(cancelable);
            mDialog.show();
        } catch (Exception e) {
            // Rebuilds the dialog with the bundled clock animation in place of lottieAnimationId.
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.sdk_custom_prograss_dialog);
            LottieAnimationView animationView = mDialog.findViewById(R.id.animationView);
            animationView.setAnimation(R.raw.clockwithborders_tpt);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setCancelable(cancelable);
            mDialog.setCanceledOnTouchOutside(cancelable);
            mDialog.show();
        }
    }

    public void hideProgress() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void hideProgressbars(Context context) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        } else {
            // With nothing held, this builds a dialog and dismisses it unshown, so mDialog is left
            // non-null until the next showProgress or hideProgress.
            mDialog = new Dialog(context);
            mDialog.dismiss();
        }
    }
}
