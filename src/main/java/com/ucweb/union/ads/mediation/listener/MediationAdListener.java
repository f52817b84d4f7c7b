package com.ucweb.union.ads.mediation.listener;

import com.ucweb.union.ads.AdError;

/**
 * Callbacks an adapter fires for each ad during its lifecycle.
 */
public interface MediationAdListener
{
    void onAdLoaded(Ad paramAd);

    void onAdError(Ad paramAd, AdError paramAdError);

    void onAdShow(Ad paramAd);

    void onClicked(Ad paramAd);
}
