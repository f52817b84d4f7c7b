/*
 * Ad slot for a single banner or half-screen creative. parseAds keeps the first ad of the
 * response, loadCreative builds an image or HTML view from it, and getView hands that view out.
 * The CreativeCallback made here links the view back to the slot, so loading, errors and clicks
 * reach the slot's listener. notifyImpression sends the beacons and marks the slot shown, and
 * destroy closes the slot and releases the view.
 */
package com.ucweb.union.ads.union.creative;

import android.view.View;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.union.AdItemCallback;
import com.ucweb.union.ads.union.AdSlotBase;
import com.ucweb.union.ads.union.AdTracker;
import com.ucweb.union.ads.union.tracking.ImpressionReporter;

import org.json.JSONArray;

public abstract class AdSlot extends AdSlotBase implements AdItemCallback {
    private final CreativeCallback callback;
    public CreativeView creativeView;
    public AdData ad;
    /**
     * Set on an impression and cleared again by destroy.
     */
    public boolean shown = false;
    public final AdTracker tracker;

    public AdSlot(AdConfig adInfo, AdConfig config) {
        super(config, adInfo);
        this.callback = new CreativeCallback(this);
        this.tracker = new AdTracker(this);
    }

    @Override
    public final void notifyImpression() {
        // Without parsed ad data, no beacons are sent and the listener hears nothing.
        if (this.ad != null) {
            ImpressionReporter.report(this.ad.getBeaconUrls());
            this.listener.onShow();
            this.shown = true;
        }
    }

    @Override
    public final void notifyError(AdError adError) {
        this.listener.onError(adError);
    }

    @Override
    public final boolean parseAds(JSONArray array) {
        // An empty array reports failure and leaves any earlier ad in place.
        if (array.length() <= 0) {
            return false;
        }
        // Only the first element is used; any further ads in the array are ignored.
        this.ad = AdDataBase.parseAdData(array.optJSONObject(0));
        return true;
    }

    @Override
    public void loadCreative() {
        if (this.ad == null) {
            notifyError(new AdError(1002, "No ad data"));
            return;
        }
        switch (this.ad.getCreativeType()) {
            case 1:
                this.creativeView = new ImageCreative(this.ad, this.callback);
                break;
            case 2:
                this.creativeView = new HtmlCreative(this.ad, this.callback);
                break;
            default:
                this.creativeView = null;
                break;
        }
        // Only a creative type other than 1 or 2 ends here. A view built from incomplete data has
        // already reported its own error through the callback, and that view is kept.
        if (this.creativeView == null) {
            notifyError(new AdError(1002, "Invalid creative type"));
        }
    }

    /**
     * Tells the listener the ad closed before the view releases its resources.
     */
    public void destroy() {
        this.listener.onClosed();
        this.shown = false;
        if (this.creativeView != null) {
            this.creativeView.release();
        }
    }

    public final View getView() {
        return this.creativeView != null ? this.creativeView.createView() : null;
    }
}
