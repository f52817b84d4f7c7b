/*
 * Runs one banner load: the caller fills the public adapter, adInfo, config and listener fields,
 * then calls load or run. load wraps the listener in a BannerCloseListener tagged with the
 * publisher id from config and the adapter name, logs an ad_send event, and hands the wrapper to
 * the adapter.
 */
package com.ucweb.union.ads.mediation.loader;

import android.content.Context;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.mediation.listener.MediationBannerAdapter;
import com.ucweb.union.ads.mediation.listener.MediationCloseListener;
import com.ucweb.union.base.params.ParamMap;

public class BannerLoader implements AdContext
{
    @Override
    public final AdConfig getAdInfo()
    {
        return adInfo;
    }

    public MediationBannerAdapter adapter;

    public AdConfig adInfo;

    public ParamMap config;

    public MediationCloseListener listener;

	public BannerLoader(Context context)
    {
		this.context = context;
    }

	public final void load()
	{
        // Without an adapter or listener nothing loads; NO_ADAPTER goes straight to the listener
        // when there is one, otherwise the call returns silently.
        if (adapter == null || listener == null)
        {
            if (listener != null) listener.onAdError(adapter, AdError.NO_ADAPTER);
            return;
        }

	    String pub = (String) config.get(101, null);

        listenerWrapper = new BannerCloseListener(this, listener);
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

    private BannerCloseListener listenerWrapper;

    private final Context context;
}
