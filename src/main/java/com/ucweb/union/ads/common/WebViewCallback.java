package com.ucweb.union.ads.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.union.creative.HtmlCreative;

/**
 * The client of an HTML creative's WebView: the finished page is the loaded creative, a failed
 * page its error, and a tapped link a click.
 */
public final class WebViewCallback extends WebViewClient {
    private final HtmlCreative creative;
    /**
     * The first of finish or error wins. A page that finishes after an error is not also reported
     * as loaded.
     */
    private boolean done = false;

    public WebViewCallback(HtmlCreative creative) {
        this.creative = creative;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A page reports its load or its error once.
        if (!this.done) {
            this.done = true;
            this.creative.callback.notifyLoaded();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (!this.done) {
            this.done = true;
            // Same code as NETWORK_ERROR, with the WebView's description as the message.
            this.creative.callback.notifyError(new AdError(1000, description));
        }
    }

    /**
     * The link is not opened in the ad: the creative is marked clicked and the tap goes to the
     * WebView's parent, whose click listener reports it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        HtmlCreative.markClicked(this.creative);
        view.performClick();
        // Returning true keeps the WebView from loading the link itself.
        return true;
    }
}
