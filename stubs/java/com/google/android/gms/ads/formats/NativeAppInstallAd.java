// Stand-in for the ad service's API, used so the adapter runs (no real ads).
package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * A native ad that promotes an app to install.
 */
public abstract class NativeAppInstallAd extends NativeAd {

    /**
     * The real class has more getters, such as getStore.
     */
    public abstract List<NativeAd.Image> getImages();

    public abstract NativeAd.Image getIcon();

    public abstract CharSequence getBody();

    public abstract CharSequence getHeadline();

    public abstract CharSequence getCallToAction();

    public abstract Double getStarRating();

    public abstract CharSequence getPrice();

    /**
     * Told when an app install ad has loaded.
     */
    public interface OnAppInstallAdLoadedListener {

        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
