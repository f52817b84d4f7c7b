/*
 * Wraps another mediation listener. Each callback is passed on to that listener first. Loaded,
 * click and show callbacks are then reported to UnionSdk.pegBusiness with the publisherId and
 * sourceId fields, while errors are passed on but not reported.
 */
package com.ucweb.union.ads.mediation.report;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.UnionSdk;

public class ReportingAdListener implements com.ucweb.union.ads.mediation.listener.MediationAdListener {
    /**
     * May be null; every callback checks it, so reporting still happens with no listener behind
     * this one.
     */
    private final com.ucweb.union.ads.mediation.listener.MediationAdListener delegate;
    /**
     * Public and set by callers after construction; until they are set, reports carry null for
     * both ids.
     */
    public String publisherId;
    public String sourceId;

    public ReportingAdListener(com.ucweb.union.ads.mediation.listener.MediationAdListener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onAdLoaded(com.ucweb.union.ads.mediation.listener.Ad ad) {
        if (this.delegate != null) {
            this.delegate.onAdLoaded(ad);
        }
        UnionSdk.pegBusiness("ad_receive", this.publisherId, this.sourceId);
    }

    @Override
    public final void onClicked(com.ucweb.union.ads.mediation.listener.Ad ad) {
        if (this.delegate != null) {
            this.delegate.onClicked(ad);
        }
        UnionSdk.pegBusiness("user_click", this.publisherId, this.sourceId);
    }

    @Override
    public final void onAdShow(com.ucweb.union.ads.mediation.listener.Ad ad) {
        if (this.delegate != null) {
            this.delegate.onAdShow(ad);
        }
        UnionSdk.pegBusiness("ad_show", this.publisherId, this.sourceId);
    }

    @Override
    public final void onAdError(com.ucweb.union.ads.mediation.listener.Ad ad, AdError adError) {
        if (this.delegate != null) {
            this.delegate.onAdError(ad, adError);
        }
    }
}
