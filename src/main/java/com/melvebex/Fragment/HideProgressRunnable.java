/*
 * Runnable posted by DetailsWebViewClient after a page finishes; when run, it hides the details
 * sheet's loader.
 */
package com.melvebex.Fragment;

public class HideProgressRunnable implements Runnable {
    public final DetailsWebViewClient client;

    public HideProgressRunnable(DetailsWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.details.loader.hideProgress();
    }
}
