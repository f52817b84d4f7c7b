/*
 * Shows an ad whose creative is HTML. The constructor wraps the ad's content with a style chosen
 * by ad type and builds a WebViewComponent, handing it a WebViewCallback that holds this object.
 * createView places the web view in a clickable container, inside a 320x60 dp frame for banners or
 * a centred 330x500 dp layout for half-screen ads. The static helpers expose the clickables vector
 * and set the clicked flag that HtmlClickListener checks before a click counts.
 */
package com.ucweb.union.ads.union.creative;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.WebViewCallback;
import com.ucweb.union.ads.common.WebViewComponent;
import com.ucweb.union.ads.union.ui.ClickableParentFrameLayout;
import com.ucweb.union.base.util.StringUtils;
import com.ucweb.union.ui.layout.DensityUtil;
import com.ucweb.union.ui.layout.ViewLayouter;

import java.util.Vector;

public class HtmlCreative extends CreativeView {
    private static final String TAG = HtmlCreative.class.getSimpleName();
    /**
     * Stays false until markClicked runs; until then, taps on the container are not passed on.
     */
    boolean clicked = false;
    private FrameLayout container = null;
    private Vector clickables = new Vector();
    private final WebViewCallback webListener;
    private WebViewComponent webView;

    public HtmlCreative(AdData adData, CreativeCallback creativeCallback) {
        super(adData, creativeCallback);
        this.webListener = new WebViewCallback(this);
        String content = adData.getContent();
        // With no content the web view is never made, so createView returns null and release does
        // nothing.
        if (StringUtils.isEmpty(content)) {
            creativeCallback.notifyError(new AdError(1002, "No html content!"));
            return;
        }
        String style = "";
        // Banners get centred text with no margin, and half-screen ads centre the
        // "union_ads_unique_div" element inside the body. Other types keep the empty style.
        switch (adData.getAdType()) {
            case 1:
                style = "<style> #main_body { margin: 0px 0px 0px 0px; text-align:center } </style>";
                break;
            case 2:
                style = "<style> #main_body { position: relative; } #union_ads_unique_div { position:absolute; top: 50%; left: 50%; transform: translate(-50%, -50%); -webkit-transform: translate(-50%, -50%);} </style>";
                break;
        }
        this.webView = WebViewComponent.create(content, this.webListener, style);
    }

    // Rounds to the nearest multiple of ten
    public static int roundToTen(int value) {
        // Worked examples: 23 leaves a remainder of 3, below 5, and gives 20; 27 leaves 7 and
        // gives 10 + 20 = 30; 25 also rounds up to 30.
        int remainder = value % 10;
        return (remainder < 5 ? 0 : 10) + (value - remainder);
    }

    public static String getTag() {
        return TAG;
    }

    public static Vector getClickables(HtmlCreative creative) {
        return creative.clickables;
    }

    public static boolean markClicked(HtmlCreative creative) {
        // Returns true in every case.
        creative.clicked = true;
        return true;
    }

    @Override
    public final View createView() {
        if (this.webView == null) {
            return null;
        }
        // The container is built once and reused, so the web view is added to it only on the first
        // call.
        if (this.container == null) {
            this.container = new ClickableParentFrameLayout(UnionSdk.context);
            this.container.addView(this.webView.view);
        }
        // A new listener is set on every call and replaces the previous one.
        this.container.setOnClickListener(new HtmlClickListener(this));
        switch (this.ad.getAdType()) {
            case 1:
                // The outer layout is made on the first call; later calls give the one that holds
                // the container.
                if (this.container.getParent() == null) {
                    FrameLayout frameLayout = new FrameLayout(UnionSdk.context);
                    frameLayout.addView(this.container, new FrameLayout.LayoutParams(DensityUtil.dpToPx(320.0f),
                            DensityUtil.dpToPx(60.0f), Gravity.TOP | Gravity.CENTER_HORIZONTAL));
                }
                return (View) this.container.getParent();
            case 2:
                // For half-screen ads the container itself gets a centred 330x500 dp layout and is
                // returned directly.
                ViewLayouter.setLayout(this.container, DensityUtil.dpToPx(330.0f), DensityUtil.dpToPx(500.0f), Gravity.CENTER);
                break;
        }
        return this.container;
    }

    @Override
    public void release() {
        super.release();
        if (this.webView != null) {
            // The WebView is taken out of the container it was wrapped in, so that it is detached
            // and destroyed.
            if (this.container != null) {
                this.container.removeView(this.webView.view);
            }
            // Destroy is attempted only when the view has no parent, so a web view still attached
            // elsewhere is left alone; any error thrown by destroy is ignored.
            if (this.webView.view.getParent() == null) {
                try {
                    this.webView.view.destroy();
                } catch (Throwable ignored) {
                    // ignore
                }
            }
        }
    }
}
