// Stand-in for the ad service's API, used so the adapter runs (no real ads).
package com.google.android.gms.ads;

/**
 * The size of a banner; only the screen-wide smart banner is offered.
 */
public final class AdSize {

    /**
     * This size holds no width or height, unlike the real one.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
