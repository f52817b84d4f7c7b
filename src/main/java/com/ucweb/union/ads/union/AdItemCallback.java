package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdError;

import org.json.JSONArray;

/**
 * The steps of a slot that its loader drives: parse the ads of the response, then build the
 * creative, or report an error.
 */
public interface AdItemCallback {
    void notifyImpression();

    void notifyError(AdError adError);

    /**
     * Returns false when the array holds no ad.
     */
    boolean parseAds(JSONArray array);

    /**
     * The loader calls this only after parseAds returned true, and on the main thread.
     */
    void loadCreative();
}
