/*
 * Hides the progress loader of the sheet behind a WebPageClient; onPageFinished posts it with a
 * delay.
 */
package com.melvebex.Fragment;

public final class HideProgressTask implements Runnable {
    public final WebPageClient webPageClient;

    public HideProgressTask(WebPageClient webPageClient) {
        this.webPageClient = webPageClient;
    }

    @Override
    public final void run() {
        webPageClient.details.loader.hideProgress();
    }
}
