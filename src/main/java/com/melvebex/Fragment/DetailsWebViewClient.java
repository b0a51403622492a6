/*
 * Ties page loading to the details sheet: each page start shows the sheet's loader, and each
 * finish enables the save layout and schedules HideProgressRunnable 500 ms later.
 */
package com.melvebex.Fragment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.melvebex.R;

public class DetailsWebViewClient extends WebViewClient {
    public final LinearLayout layout;
    public final BottomShowDetails details;

    public DetailsWebViewClient(BottomShowDetails details, LinearLayout lnrSave) {
        this.details=details;
        this.layout=lnrSave;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        layout.setEnabled(true);
        // The Handler is bound to the current thread's looper, and the hide runs half a second
        // after the page finishes.
        new Handler().postDelayed(new HideProgressRunnable(this), 500);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        details.loader.showProgress(details.getContext(), "", false , R.raw.clockwithborders_tpt);

    }
}
