/*
 * Runs one native ad load the same way as the banner and interstitial loaders: fill the public
 * fields, call load or run, and the adapter gets a NativeLoadListener wrapper tagged with the
 * publisher id and adapter name. It differs in catching AdException from the adapter's load and in
 * logging when no listener exists.
 */
package com.ucweb.union.ads.mediation.loader;

import android.content.Context;
import android.util.Log;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdException;
import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.mediation.listener.MediationNativeAdapter;
import com.ucweb.union.ads.mediation.listener.MediationNativeLoadListener;
import com.ucweb.union.base.params.ParamMap;

public class NativeLoader implements AdContext
{
	@Override
	public final AdConfig getAdInfo()
	{
		return adInfo;
	}

	public NativeLoader(Context context)
    {
		this.context = context;
    }

	public MediationNativeAdapter adapter;
	
	public AdConfig adInfo;
	
	public ParamMap config;
	
	public MediationNativeLoadListener listener;
	
	public final void load()
	{
        // The NO_ADAPTER path reports to the raw listener because no wrapper exists yet; with no
        // listener at all the failure reaches only the log.
        if (adapter == null || listener == null)
        {
            if (listener != null)
            {
                listener.onAdError(adapter, AdError.NO_ADAPTER);
            }
            else
            {
                Log.i(TAG, "Request native data has occurs an error.");
            }
            return;
        }

        String pub = (String) config.get(101, null);

        listenerWrapper = new NativeLoadListener(this, listener);
        listenerWrapper.publisherId = pub;
        listenerWrapper.sourceId = adapter.getName();

        UnionSdk.pegBusiness("ad_send", pub, adapter.getName());

        try {
            StringBuilder loading = new StringBuilder(">>>> loading....... ");
            // adInfo must be non-null here, because getString is called on it directly.
            loading.append(adInfo.getString("advertiser"))
                    .append(" native data from Adapter ...");
            adapter.load(listenerWrapper, context, adInfo, config);
        } catch (AdException aex) {
            Log.i(TAG, aex.getMessage());
            // This error goes through the wrapper built above, unlike the NO_ADAPTER path, which
            // bypasses it.
            listenerWrapper.onAdError(adapter, AdError.INTERNAL_ERROR);
        }
	}

    @Override
	public void run()
	{
        load();
	}

    private NativeLoadListener listenerWrapper;

	private static final String TAG = NativeLoader.class.getSimpleName();

	private final Context context;
}
