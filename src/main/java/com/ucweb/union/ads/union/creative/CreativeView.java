/*
 * Base of the image and HTML creatives: it keeps the ad data and the callback to the slot, leaves
 * view building to subclasses, and by default has nothing to release.
 */
package com.ucweb.union.ads.union.creative;

import android.view.View;

public abstract class CreativeView {
    public AdData ad;
    public CreativeCallback callback;

    public CreativeView(AdData adData, CreativeCallback creativeCallback) {
        this.ad = adData;
        this.callback = creativeCallback;
    }

    public abstract View createView();

    public void release() {
    }
}
