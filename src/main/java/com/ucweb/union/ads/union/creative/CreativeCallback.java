/*
 * Passed to a creative view so it can talk back to its slot. Loading and errors go to the slot's
 * listener, a click sends the click URL and then notifies the listener, and events are logged
 * through AdManager.
 */
package com.ucweb.union.ads.union.creative;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.common.cache.AdManager;
import com.ucweb.union.ads.common.cache.ReportParams;
import com.ucweb.union.ads.union.tracking.ClickReporter;
import com.ucweb.union.base.service.ServiceLocator;

public final class CreativeCallback {
    private AdSlot adSlot;

    CreativeCallback(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public final void notifyLoaded() {
        this.adSlot.listener.onLoaded(this.adSlot);
    }

    public final void notifyError(AdError adError) {
        this.adSlot.notifyError(adError);
    }

    public final void reportEvent(String event, ReportParams reportParams) {
        // Adds the slot's "id" config value as "pub" to the caller's params, so the object passed
        // in is changed.
        reportParams.put("pub", this.adSlot.config.getString("id"));
        ServiceLocator.get(AdManager.class).logEvent(event, reportParams);
    }

    public final void onClick() {
        // Clicks are ignored until the slot has parsed ad data.
        if (this.adSlot.ad != null) {
            ClickReporter.report(this.adSlot.ad.getClickUrl());
            this.adSlot.listener.onClicked();
        }
    }
}
