package com.ucweb.union.ads.common.requests;

import com.ucweb.union.net.LoadError;
import com.ucweb.union.net.LoadRequest;
import com.ucweb.union.net.LoadResponse;

/**
 * A request that AdRequestQueue runs: it builds its load, parses the response and names the keys
 * under which the queue keeps its load time and expiry.
 */
public interface AdRequest {

    /**
     * The id the queue reports in LoadResult; an empty id is not sent.
     */
    String getPublisherId();

    /**
     * The key of the load time ("tm_") and expiry ("eetm_") in AmedId.
     */
    String getMediationName();

    /**
     * The load to run, or null when none can be made.
     */
    LoadRequest buildRequest();

    /**
     * True when the response is accepted.
     */
    boolean parseResponse(LoadResponse response);

    /**
     * Reports a failed load, with the request that was run and the error it gave.
     */
    void onRequestError(LoadRequest request, LoadError error);

    /**
     * Milliseconds after an accepted load during which the request is not sent again.
     */
    long getExpireTime();

}
