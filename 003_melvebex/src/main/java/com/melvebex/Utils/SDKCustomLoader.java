/*
 * Shows and hides a single Lottie loading dialog held in one shared instance from getInstance.
 * showProgress dismisses any held dialog, builds a new untitled, transparent dialog from the
 * progress layout and plays the given animation. The hide methods dismiss the dialog and clear the
 * field, so show and hide must use the same instance.
 */
package com.melvebex.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.melvebex.R;

public class SDKCustomLoader {
    public static SDKCustomLoader customProgress;
    public Dialog progressDialog;

    /**
     * Creates the shared instance on the first call; later calls return that same instance.
     */
    public static SDKCustomLoader getInstance() {
        if (customProgress == null) {
            customProgress = new SDKCustomLoader();
        }
        return customProgress;
    }

    public void showProgress(Context context, String message, boolean cancelable, int filePath) {
        try
        {
            // Dismissing first keeps at most one dialog referenced; without it the old dialog
            // would stay on screen with nothing left to dismiss it.
            hideProgress();
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.sdk_custom_prograss_dialog);

            LottieAnimationView animationView = progressDialog.findViewById(R.id.animationView);
            // If the requested animation fails to load, the view falls back to the bundled clock
            // animation.
            animationView.setFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    animationView.setAnimation(R.raw.clockwithborders_tpt);
                }
            });

            animationView.setAnimation(filePath);

            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(cancelable);
            progressDialog.show();
        }catch (Exception e)
        {
            // Any exception during setup lands here, and the dialog is rebuilt with the fallback
            // animation in place of the requested one.
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.sdk_custom_prograss_dialog);

            LottieAnimationView animationView = progressDialog.findViewById(R.id.animationView);
            animationView.setAnimation(R.raw.clockwithborders_tpt);

            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(cancelable);
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void hideProgressbars(Context context) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        } else {
            // When no dialog is held, a new never-shown dialog is created, dismissed and kept in
            // the field, so progressDialog is non-null afterwards.
            progressDialog = new Dialog(context);
            progressDialog.dismiss(); // Dismiss the dialog even if it's not showing
        }
    }
}
