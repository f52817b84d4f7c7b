package com.ucweb.union.ads.union;

import android.view.View;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.union.creative.AdDataBase;
import com.ucweb.union.ads.union.creative.NativeAdData;
import com.ucweb.union.ads.union.tracking.ImpressionReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A native slot. The parsed ads and the time they were loaded are kept per slot id across
 * requests, so a later request for the same slot can be served from them.
 */
public final class NativeRequest extends AdSlotBase {
    /**
     * The latest request of each slot id, which hands its cache to the next one.
     */
    private static final Map<String, NativeRequest> LATEST = new HashMap<>();

    public final List cachedAds;
    public long lastLoadTime;
    public NativeAdData nativeAdData;
    private boolean impressed = false;

    public NativeRequest(AdConfig config, UnionAdListener listener) {
        super(config, config);
        this.listener = listener;
        // Replaces the previous request for this slot id and takes over the same list object, so
        // parseAds clearing it also empties the earlier request's cache.
        NativeRequest previous = LATEST.put(config.getString("id"), this);
        this.cachedAds = previous != null ? previous.cachedAds : new ArrayList();
        // 0 means this slot id has never loaded.
        this.lastLoadTime = previous != null ? previous.lastLoadTime : 0L;
    }

    /**
     * Native ads are shown in the app's own views, so the slot has none.
     */
    @Override
    public View getView() {
        return null;
    }

    @Override
    public void notifyImpression() {
        // Counts once per request, and only after an ad is loaded; a new request for the same ad
        // counts again.
        if (this.nativeAdData != null && !this.impressed) {
            this.impressed = true;
            ImpressionReporter.report(this.nativeAdData.getBeaconUrls());
            this.listener.onShow();
        }
    }

    @Override
    public void notifyError(AdError adError) {
        this.listener.onError(adError);
    }

    @Override
    public boolean parseAds(JSONArray array) {
        // The cache holds only this response's ads; entries that are not objects are skipped, so
        // [1, {...}] caches one ad.
        this.cachedAds.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                this.cachedAds.add(AdDataBase.parseNativeAdData(json));
            }
        }
        // False when no entry was an object, which the loader reports as NO_FILL.
        return !this.cachedAds.isEmpty();
    }

    @Override
    public void loadCreative() {
        // The load time is stamped before serving and passes to the next request of this slot id.
        this.lastLoadTime = System.currentTimeMillis();
        loadFromCache();
    }

    /**
     * Serves the first cached ad.
     */
    public void loadFromCache() {
        // Needs at least one cached ad; get(0) throws on an empty list.
        this.nativeAdData = (NativeAdData) this.cachedAds.get(0);
        this.listener.onLoaded(this);
    }

    /**
     * Counts the impression of the loaded ad, once for this request.
     */
    public void recordImpression() {
        notifyImpression();
    }

    public void destroy() {
        this.listener.onClosed();
    }
}
