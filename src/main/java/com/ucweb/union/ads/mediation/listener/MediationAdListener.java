/*
 * Callbacks an adapter raises as its ad loads, fails, shows and is clicked.
 */
package com.ucweb.union.ads.mediation.listener;

import com.ucweb.union.ads.AdError;

public interface MediationAdListener
{
    void onAdLoaded(Ad ad);

    void onAdError(Ad ad, AdError error);

    void onAdShow(Ad ad);

    void onClicked(Ad ad);
}
