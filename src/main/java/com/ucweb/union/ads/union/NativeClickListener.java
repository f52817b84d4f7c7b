package com.ucweb.union.ads.union;

import android.view.View;

import com.ucweb.union.ads.union.creative.NativeAdData;
import com.ucweb.union.ads.union.tracking.ClickReporter;

/**
 * The click listener of a native ad's views: reports the click URL and the click tracks, then
 * tells the listener.
 */
public final class NativeClickListener implements View.OnClickListener {
    private final NativeRequest request;

    public NativeClickListener(NativeRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        NativeAdData data = this.request.nativeAdData;
        // A click before an ad is loaded reports nothing and does not tell the listener.
        if (data != null) {
            ClickReporter.report(data.getClickUrl());
            // Every click track is requested on its own; the list holds URL strings.
            for (Object url : data.getClickTracks()) {
                ClickReporter.report((String) url);
            }
            this.request.listener.onClicked();
        }
    }
}
