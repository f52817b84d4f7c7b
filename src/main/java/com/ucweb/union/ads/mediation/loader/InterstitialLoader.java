/*
 * Runs one interstitial load once the caller has filled the public adapter, adInfo, config and
 * listener fields and called load or run. Each load builds a fresh InterstitialListener wrapper,
 * tags it, logs an ad_send event and passes the wrapper to the adapter.
 */
package com.ucweb.union.ads.mediation.loader;

import android.content.Context;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.mediation.listener.MediationInterstitialAdapter;
import com.ucweb.union.ads.mediation.listener.MediationInterstitialListener;
import com.ucweb.union.base.params.ParamMap;

public class InterstitialLoader implements AdContext
{
	@Override
	public final AdConfig getAdInfo()
	{
		return adInfo;
	}
	
	public MediationInterstitialAdapter adapter;
	
	public AdConfig adInfo;
	
	public ParamMap config;
	
	public MediationInterstitialListener listener;
	
	public InterstitialLoader(Context context)
	{
		this.context = context;
	}

    public final void load()
	{
        // A missing adapter or listener stops the load; NO_ADAPTER reaches the raw listener only
        // when one is set.
        if (adapter == null || listener == null)
        {
            if (listener != null) listener.onAdError(adapter, AdError.NO_ADAPTER);
            return;
        }

        // config must be set here, because get is called on it; the value under key 101 is cast to
        // String and tags both the wrapper and the ad_send event.
        String pub = (String) config.get(101, null);

        listenerWrapper = new InterstitialListener(this, listener);
        listenerWrapper.publisherId = pub;
        listenerWrapper.sourceId = adapter.getName();

        UnionSdk.pegBusiness("ad_send", pub, adapter.getName());

        adapter.load(listenerWrapper, context, adInfo, config);
	}

	@Override
	public void run()
	{
        load();
	}

    private InterstitialListener listenerWrapper;

	private final Context context;
}
