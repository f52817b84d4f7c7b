// Stand-in for the ad service's API, used so the adapter runs (no real ads).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Supplier;

/**
 * The answer of the stand-in loads, posted to the main thread: the filled answer when the ad unit id
 * is non-empty, else onAdFailedToLoad(1) (invalid request) on the ad listener set at that time, if any.
 */
final class LoadAnswer {

    private LoadAnswer() {
    }

    static void post(String adUnitId, final Supplier<AdListener> adListener, final Runnable filled) {
        final boolean isFilled = !TextUtils.isEmpty(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener.get();
                if (isFilled) {
                    filled.run();
                } else if (listener != null) {
                    // 1: invalid request
                    listener.onAdFailedToLoad(1);
                }
            }
        });
    }
}
