// Stand-in for the ad service's API, used so the adapter runs (no real ads).
package com.google.android.gms.ads;

/**
 * Callbacks of an ad load and show; every method is a no-op that a subclass may override and call through super.
 */
public abstract class AdListener {

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }
}
