// Stand-in for the ad service's API, used so the adapter runs (no real ads).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

/**
 * A banner view. A load answers on the main thread, through the listener set at that time:
 * onAdLoaded when the ad unit id is non-empty, else onAdFailedToLoad(1) (invalid request).
 */
public class AdView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private AdSize adSize;

    private String adUnitId;

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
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

    public void loadAd(AdRequest request) {
        final boolean filled = !TextUtils.isEmpty(this.adUnitId);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = AdView.this.adListener;
                if (listener == null) {
                    return;
                }
                if (filled) {
                    listener.onAdLoaded();
                } else {
                    // 1: invalid request
                    listener.onAdFailedToLoad(1);
                }
            }
        });
    }
}
