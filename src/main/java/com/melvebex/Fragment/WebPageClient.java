/*
 * Links the WebView in BottomShowDetails to the sheet: a page start shows the sheet's loader, and
 * a page finish enables the given layout and hides the loader 500 ms later through
 * HideProgressTask.
 */
package com.melvebex.Fragment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.melvebex.R;

public final class WebPageClient extends WebViewClient {
    public final LinearLayout layout;
    public final BottomShowDetails details;

    /**
     * Every link opens in this same WebView; returning true marks the navigation as handled here.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        layout.setEnabled(true);
        // WebViewClient callbacks run on the UI thread, so this Handler posts back to that
        // thread's looper.
        Handler hideProgressBar = new Handler();
        hideProgressBar.postDelayed(new HideProgressTask(this), 500L);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Requires details.loader to be set, which onCreateView does before loadUrl.
        details.loader.showProgress(details.getContext(), "", false, R.raw.clockwithborders_tpt);
    }

    public WebPageClient(BottomShowDetails details, LinearLayout layout) {
        super();
        this.details = details;
        this.layout = layout;
    }
}
