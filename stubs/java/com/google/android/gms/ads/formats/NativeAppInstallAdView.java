// Stand-in for the ad service's API, used so the adapter runs (no real ads).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view of an app install ad; keeps the ad attached to it and which view shows each asset.
 */
public class NativeAppInstallAdView extends FrameLayout {

    private View iconView;

    private View imageView;

    private View headlineView;

    private View bodyView;

    private View callToActionView;

    private NativeAd nativeAd;

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public View getIconView() {
        return this.iconView;
    }

    public void setImageView(View view) {
        this.imageView = view;
    }

    public View getImageView() {
        return this.imageView;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public View getHeadlineView() {
        return this.headlineView;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public View getBodyView() {
        return this.bodyView;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public View getCallToActionView() {
        return this.callToActionView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // The stand-in shows no ad, so it only keeps the one attached.
        this.nativeAd = nativeAd;
    }
}
