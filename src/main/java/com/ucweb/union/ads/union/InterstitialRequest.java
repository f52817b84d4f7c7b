/*
 * Registers each interstitial slot under a random UUID string at construction, so an activity
 * given that string can look the slot up through find; the lookup never keeps a slot alive by
 * itself.
 */
package com.ucweb.union.ads.union;

import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.union.creative.AdSlot;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * An interstitial slot. InterstitialActivity finds it by its interstitialId while its adapter
 * still holds it.
 */
public final class InterstitialRequest extends AdSlot {
    /**
     * Holds weak references, so the map does not keep slots alive; entries are not removed here,
     * and the id of a collected slot maps to a cleared reference.
     */
    private static final Map<String, WeakReference<InterstitialRequest>> REQUESTS = new HashMap<>();

    public final String interstitialId = UUID.randomUUID().toString();

    public InterstitialRequest(AdConfig config, UnionAdListener listener) {
        super(config, config);
        this.listener = listener;
        REQUESTS.put(this.interstitialId, new WeakReference<>(this));
    }

    /**
     * Returns null for an unknown id and for a slot already garbage-collected.
     */
    static InterstitialRequest find(String interstitialId) {
        WeakReference<InterstitialRequest> request = REQUESTS.get(interstitialId);
        return request != null ? request.get() : null;
    }
}
