package com.melvebex.Modules;

/**
 * Gson model of the fetch-web-view-link response (ApiServices.fetchWebViewLink). Nothing reads
 * its fields yet, so it declares none.
 */
public class WebVIewModule {
}
