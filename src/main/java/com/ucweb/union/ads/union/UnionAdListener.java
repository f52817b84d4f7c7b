package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdError;

/**
 * What a union ad slot tells its owner: loaded, shown, clicked, closed or failed.
 */
public interface UnionAdListener {
    void onShow();

    void onClosed();

    void onClicked();

    /**
     * Passes the loaded slot, so the owner can display or show it.
     */
    void onLoaded(AdSlotBase slot);

    void onError(AdError error);
}
