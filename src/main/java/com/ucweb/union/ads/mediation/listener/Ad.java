package com.ucweb.union.ads.mediation.listener;

import android.view.ViewGroup;

/**
 * An ad an adapter loads: its source name, its view (banners) and its show (interstitials).
 */
public interface Ad
{
    String getName();

    /**
     * The view a banner puts on screen; interstitials show through showInterstitial instead.
     */
    ViewGroup getAdView();

    void showInterstitial();
}
