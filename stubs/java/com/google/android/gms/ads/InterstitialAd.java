// Stand-in for the ad service's API, used so the adapter runs (no real ads).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. A load answers on the main thread: onAdLoaded when the ad unit id is non-empty,
 * else onAdFailedToLoad(1) (invalid request). A loaded ad shows once: onAdOpened, then onAdClosed posted at once.
 */
public final class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String adUnitId;

    private AdListener adListener;

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The real ad throws IllegalStateException when no ad unit id is set.
     */
    public void loadAd(AdRequest request) {
        this.loaded = false;
        LoadAnswer.post(this.adUnitId, () -> this.adListener, () -> {
            this.loaded = true;
            if (this.adListener != null) {
                this.adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * The real ad stays open until the user closes it.
     */
    public void show() {
        if (!this.loaded) {
            return;
        }
        this.loaded = false;
        final AdListener listener = this.adListener;
        if (listener == null) {
            return;
        }
        listener.onAdOpened();
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }
}
