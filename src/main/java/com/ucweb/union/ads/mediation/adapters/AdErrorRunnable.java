/*
 * Wraps a single error report as a Runnable, so the union adapter can deliver it inline on the
 * main thread or post it there from another thread.
 */
package com.ucweb.union.ads.mediation.adapters;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.mediation.listener.MediationAdListener;

/**
 * Reports an ad error of the given adapter to its listener.
 */
final class AdErrorRunnable implements Runnable {

    private MediationAdListener listener;

    private AdError error;

    private UnionAdapter adapter;

    AdErrorRunnable(UnionAdapter adapter, MediationAdListener listener, AdError error) {
        this.adapter = adapter;
        this.listener = listener;
        this.error = error;
    }

    /**
     * Runs on whatever thread executes it; UnionAdapter chooses that thread before calling or
     * posting it.
     */
    public void run() {
        listener.onAdError(adapter, error);
    }
}
