// Stand-in for the ad service's API, used so the adapter runs (no real ads).
package com.google.android.gms.ads;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import java.util.Arrays;
import java.util.List;

/**
 * Loads native app install ads. A load answers on the main thread: onAppInstallAdLoaded with a made-up
 * ad of fixed values when the ad unit id is non-empty, else the ad listener's onAdFailedToLoad(1) (invalid request).
 */
public final class AdLoader {

    private final String adUnitId;

    private final NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;

    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.installListener = builder.installListener;
        this.adListener = builder.adListener;
    }

    /**
     * The request goes unused and no network load is made, unlike the real loader.
     */
    public void loadAd(AdRequest request) {
        LoadAnswer.post(this.adUnitId, () -> this.adListener, () -> {
            if (this.installListener != null) {
                this.installListener.onAppInstallAdLoaded(new FixedInstallAd());
            }
        });
    }

    /**
     * Builds an {@link AdLoader} for one ad unit id.
     */
    public static final class Builder {

        private final String adUnitId;

        private NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;

        private AdListener adListener;

        /**
         * The context goes unused here; the real builder needs it to reach the ad service.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.installListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** The made-up install ad every filled load hands out. */
    private static final class FixedInstallAd extends NativeAppInstallAd {

        private final List<NativeAd.Image> images = Arrays.<NativeAd.Image>asList(
                new FixedImage("http://127.0.0.1/img/main1.png"), new FixedImage("http://127.0.0.1/img/main2.png"));

        private final NativeAd.Image icon = new FixedImage("http://127.0.0.1/img/icon.png");

        @Override
        public List<NativeAd.Image> getImages() {
            return this.images;
        }

        @Override
        public NativeAd.Image getIcon() {
            return this.icon;
        }

        @Override
        public CharSequence getBody() {
            return "A stand-in app to install";
        }

        @Override
        public CharSequence getHeadline() {
            return "Stand-in App";
        }

        @Override
        public CharSequence getCallToAction() {
            return "Install";
        }

        @Override
        public Double getStarRating() {
            return 4.5;
        }

        @Override
        public CharSequence getPrice() {
            return "Free";
        }
    }

    /** An image of the made-up ad, at scale 1. */
    private static final class FixedImage implements NativeAd.Image {

        private final Uri uri;

        FixedImage(String uri) {
            this.uri = Uri.parse(uri);
        }

        @Override
        public Uri getUri() {
            return this.uri;
        }

        @Override
        public double getScale() {
            return 1.0;
        }
    }
}
