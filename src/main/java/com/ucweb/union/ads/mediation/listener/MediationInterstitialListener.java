/*
 * Adds a ready callback to the base listener for interstitial ads.
 */
package com.ucweb.union.ads.mediation.listener;

public abstract interface MediationInterstitialListener extends MediationAdListener
{
    public abstract void onAdReady(Ad adapter);
}
