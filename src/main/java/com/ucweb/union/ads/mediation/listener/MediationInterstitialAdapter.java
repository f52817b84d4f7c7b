/*
 * Interstitial adapter contract whose load reports through a listener that also has onAdReady.
 */
package com.ucweb.union.ads.mediation.listener;

import android.content.Context;

import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.base.params.ParamMap;

/**
 * Interstitial adapter. destroy releases it after use.
 */
public abstract interface MediationInterstitialAdapter extends Ad
{
    /**
     * InterstitialLoader passes its wrapping listener here, and that wrapper forwards onAdReady to
     * the caller's listener.
     */
    public abstract void load(MediationInterstitialListener listener, Context context, AdConfig adInfo, ParamMap config);

    public abstract void destroy();
}
