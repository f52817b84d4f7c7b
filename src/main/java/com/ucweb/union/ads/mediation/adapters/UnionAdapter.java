/*
 * Connects the SDK's own Union ad requests to the mediation adapter interfaces for banner,
 * interstitial and native ads. Each load overload builds a UnionAdListener that forwards request
 * events to the mediation listener, then creates the matching request object and starts its
 * loader. Errors go through AdErrorRunnable and reach the listener on the main thread. The request
 * objects stay in fields: getAdView reads the banner request's container, showInterstitial starts
 * InterstitialActivity with the interstitial request's id, and show, destroy and registerViews act
 * on the native request. Native loading needs the context field set first and can serve a cached
 * ad instead of loading a new one.
 */
package com.ucweb.union.ads.mediation.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdException;
import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.mediation.listener.MediationBannerAdapter;
import com.ucweb.union.ads.mediation.listener.MediationCloseListener;
import com.ucweb.union.ads.mediation.listener.MediationInterstitialAdapter;
import com.ucweb.union.ads.mediation.listener.MediationInterstitialListener;
import com.ucweb.union.ads.mediation.listener.MediationNativeAdapter;
import com.ucweb.union.ads.mediation.listener.MediationNativeLoadListener;
import com.ucweb.union.ads.mediation.loader.AdContext;
import com.ucweb.union.ads.union.AdSlotBase;
import com.ucweb.union.ads.union.InterstitialActivity;
import com.ucweb.union.ads.union.InterstitialRequest;
import com.ucweb.union.ads.union.NativeClickListener;
import com.ucweb.union.ads.union.NativeRequest;
import com.ucweb.union.ads.union.UnionAdListener;
import com.ucweb.union.ads.union.UnionRequest;
import com.ucweb.union.ads.union.creative.NativeAdData;
import com.ucweb.union.ads.union.settings.config.UnionConfig;
import com.ucweb.union.base.app.AppState;
import com.ucweb.union.base.component.TaskRunner;
import com.ucweb.union.base.params.ParamMap;
import com.ucweb.union.base.service.ServiceLocator;

import java.util.List;

/**
 * Union 聚合广告适配器
 *
 */

public final class UnionAdapter implements MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter {

    /**
     * getAdView dereferences this, so calling it before a banner load throws NullPointerException.
     */
    private UnionRequest unionRequest;

    /**
     * showInterstitial reads its shown flag and interstitialId.
     */
    private InterstitialRequest interstitialRequest;


    /** Reference to the {@link AdContext} that fetched this adapter. **/
    public AdContext context;

    /**
     * Replaced by every native load; show, destroy and registerViews do nothing while it is null.
     */
    NativeRequest nativeRequest;


    @Override
    public String getName() {
        return "union";
    }

    @Override
    public ViewGroup getAdView() {
        return unionRequest.container;
    }

    @Override
    public void load(final MediationCloseListener listener, Context context, AdConfig adConfig, ParamMap options) {
        // Any exception while building or starting the request becomes one INTERNAL_ERROR report
        // on the calling thread, without the main-thread hand-off that onError uses.
        try
        {
            UnionAdListener callback = new UnionAdListener() {
                @Override
                public final void onShow() {
                    listener.onAdShow(UnionAdapter.this);
                }

                @Override
                public final void onClosed() {
                    // not implements
                }

                @Override
                public final void onClicked() {
                    listener.onClicked(UnionAdapter.this);
                }

                @Override
                public final void onLoaded(AdSlotBase slot) {
                    listener.onAdLoaded(UnionAdapter.this);
                    // The banner is displayed right after loaded is reported; no separate show
                    // call is needed.
                    slot.display();
                }

                @Override
                public final void onError(AdError error) {
                    Runnable runnable = new AdErrorRunnable(UnionAdapter.this, listener, error);
                    // Already on the main thread, the error is delivered inline; otherwise it is
                    // posted there. The other callbacks are forwarded on whichever thread invokes
                    // them.
                    if(AppState.isMainThread())
                    {
                        runnable.run();
                    }
                    else
                    {
                        TaskRunner.postToMainThread(runnable);
                    }
                }
            };

            new StringBuilder("start load ad...(").append(adConfig.getString("id")).append(")");
            unionRequest = new UnionRequest(adConfig, callback);
            unionRequest.loader.load();
        }
        catch(Exception e)
        {
            listener.onAdError(UnionAdapter.this, AdError.INTERNAL_ERROR);
        }
    }

    @Override
    public void show() {
        // Records an impression only for a native request; after a banner or interstitial load
        // alone it does nothing.
        if (nativeRequest != null) {
            nativeRequest.recordImpression();
        }
    }

    @Override
    public void destroy() {
        if (nativeRequest != null) {
            nativeRequest.destroy();
        }
    }

    @Override
    public void load(final MediationInterstitialListener listener, Context context, AdConfig adConfig, ParamMap options)  {
        UnionAdListener callback = new UnionAdListener() {
            @Override
            public final void onShow() {
                listener.onAdShow(UnionAdapter.this);
            }

            @Override
            public final void onClosed() {
                // As in the AdMob adapter, closing the interstitial is reported as onAdReady.
                listener.onAdReady(UnionAdapter.this);
            }

            @Override
            public final void onClicked() {
                listener.onClicked(UnionAdapter.this);
            }

            @Override
            public final void onLoaded(AdSlotBase slot) {
                listener.onAdLoaded(UnionAdapter.this);
            }

            @Override
            public final void onError(AdError adError) {
                Runnable runnable = new AdErrorRunnable(UnionAdapter.this, listener, adError);
                if(AppState.isMainThread())
                {
                    runnable.run();
                }
                else
                {
                    TaskRunner.postToMainThread(runnable);
                }
            }
        };

        interstitialRequest = new InterstitialRequest(adConfig, callback);
        interstitialRequest.loader.load();
    }

    @Override
    public void showInterstitial() {
        if (interstitialRequest != null) {
            InterstitialRequest request = interstitialRequest;
            // Starts the activity only if an interstitial load has run and its request is not
            // marked as shown; the activity gets only the id in the "interstitial_id" extra.
            if (!request.shown) {
                Context appContext = UnionSdk.context;
                Intent intent = new Intent(appContext, InterstitialActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from an
                // application context instead of an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("interstitial_id", request.interstitialId);
                appContext.startActivity(intent);
            }
        }
    }

    @Override
    public void load(final MediationNativeLoadListener listener, Context context, AdConfig adConfig, ParamMap options) throws AdException {
        if (this.context == null) {
            // Checked before any request is built; onLoaded passes this.context to onNativeLoaded.
            throw new AdException("union Loader is undefined, you should constructed with a loader UnionAdapter.withLoader");
        }

        UnionAdListener callback = new UnionAdListener() {
            @Override
            public final void onShow() {
                listener.onAdShow(UnionAdapter.this);
            }

            // Closing is not reported for native ads.
            @Override
            public final void onClosed() {
            }

            @Override
            public final void onError(AdError error) {
                Runnable runnable = new AdErrorRunnable(UnionAdapter.this, listener, error);
                if(AppState.isMainThread())
                {
                    runnable.run();
                }
                else
                {
                    TaskRunner.postToMainThread(runnable);
                }
            }

            @Override
            public final void onClicked() {
                listener.onClicked(UnionAdapter.this);
            }

            @Override
            public final void onLoaded(AdSlotBase slot) {
                // Reads the data from the nativeRequest field, not from the slot argument.
                NativeAdData data = nativeRequest.nativeAdData;
                ParamMap params = new ParamMap();
                List icons = data.getIcons();
                // Uses the first icon, or null when the list is null or empty, so unlike the AdMob
                // adapter key 201 is always present and no price is added.
                params.put(201, icons == null || icons.isEmpty() ? null : icons.get(0));
                params.put(301, data.getBanners());
                params.put(101, data.getDescription());
                params.put(100, data.getAppName());
                params.put(102, data.getCallToAction());
                params.put(104, data.getStarRating());
                listener.onNativeLoaded(UnionAdapter.this, UnionAdapter.this.context, params);
            }
        };

        // A new request each time, so the cache test below works on this request's lastLoadTime
        // and cachedAds.
        nativeRequest = new NativeRequest(adConfig, callback);
        // cached ads older than the configured expiry (in minutes) are dropped
        long expireMillis = 60000L * ServiceLocator.get(UnionConfig.class).getSettings().getInt("expire_min", 20);
        // Example: expire_min 20 gives 1,200,000 ms, so a load 25 minutes ago clears the cache.
        // Math.abs also treats a lastLoadTime more than 20 minutes in the future as expired.
        if(Math.abs(System.currentTimeMillis() - nativeRequest.lastLoadTime) > expireMillis)
        {
            nativeRequest.cachedAds.clear();
        }
        // A non-empty cache left after the expiry check is served from cache; otherwise the loader
        // makes a fresh request.
        if(nativeRequest.cachedAds.size() > 0)
        {
            nativeRequest.loadFromCache();
        } else
        {
            nativeRequest.loader.load();
        }
    }

    @Override
    public void registerViews(ViewGroup nativeAdContainer, View... views) {
        // Does nothing before a native load; each non-null view gets its own NativeClickListener
        // over the current request, and null entries are skipped.
        if (nativeRequest != null) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(new NativeClickListener(nativeRequest));
                }
            }

            // Every registerViews call reaches recordImpression through show().
            show();
        }
    }

    public UnionAdapter() {
    }
}
