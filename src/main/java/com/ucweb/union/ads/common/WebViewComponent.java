package com.ucweb.union.ads.common;

import android.webkit.WebView;

import com.ucweb.union.ads.UnionSdk;

/**
 * A WebView that shows an ad's HTML in a page whose body is "main_body", with the given style in
 * its head.
 */
public final class WebViewComponent {
    public final WebView view;

    private WebViewComponent(WebView view) {
        this.view = view;
    }

    public static WebViewComponent create(String html, WebViewCallback callback, String style) {
        // Needs UnionSdk.context. A WebView must be made on the main thread.
        WebView webView = new WebView(UnionSdk.context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(callback);
        // style and html go in as given, without escaping; style must be whole head markup such as
        // a style element.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + style + "</head><body id=\"main_body\">" + html + "</body></html>";
        // With a null base URL the page loads as about:blank.
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
        return new WebViewComponent(webView);
    }
}
