// Stand-in for the ad service's API, used so the adapter runs (no real ads).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner view. A load answers on the main thread, through the listener set at that time:
 * onAdLoaded when the ad unit id is non-empty, else onAdFailedToLoad(1) (invalid request).
 */
public class AdView extends FrameLayout {

    private String adUnitId;

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // The stand-in draws nothing, so the size goes unused.
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The real view throws IllegalStateException when the ad size or ad unit id is unset.
     */
    public void loadAd(AdRequest request) {
        LoadAnswer.post(this.adUnitId, () -> this.adListener, () -> {
            if (this.adListener != null) {
                this.adListener.onAdLoaded();
            }
        });
    }
}
