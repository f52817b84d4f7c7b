package com.ucweb.union.ads.union;

import com.ucweb.union.ads.union.creative.AdSlot;

/**
 * Counts a slot's impression when its view is shown, once for each showing: the slot's shown flag
 * stays set until the slot is destroyed.
 */
public final class AdTracker {
    private final AdSlot slot;

    public AdTracker(AdSlot slot) {
        this.slot = slot;
    }

    public void onShown() {
        // No impression is counted while the slot is marked shown.
        if (!this.slot.shown) {
            this.slot.notifyImpression();
        }
    }
}
