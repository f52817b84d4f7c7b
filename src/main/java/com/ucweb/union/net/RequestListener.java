package com.ucweb.union.net;

/**
 * Hears how a request ended, on the background thread that ran it.
 */
public interface RequestListener {

    /**
     * A response arrived, with any HTTP status.
     */
    void onResponse(LoadRequest request, LoadResponse response);

    /**
     * The request failed before a response arrived.
     */
    void onError(LoadRequest request, LoadError error);

}
