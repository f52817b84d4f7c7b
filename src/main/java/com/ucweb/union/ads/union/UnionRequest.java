package com.ucweb.union.ads.union;

import android.widget.FrameLayout;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.union.creative.AdSlot;

/**
 * A banner slot. Its container is the banner's view; the creative goes into it on display.
 */
public final class UnionRequest extends AdSlot {
    public UnionRequest(AdConfig config, UnionAdListener listener) {
        super(config, config);
        this.listener = listener;
        // Made up front so the banner has a view before its creative loads; needs UnionSdk.context
        // to be set.
        this.container = new FrameLayout(UnionSdk.context);
    }
}
