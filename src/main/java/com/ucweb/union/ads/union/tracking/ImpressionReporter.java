/*
 * Sends each URL as its own enqueued request through RequestLoader, with one shared listener that
 * drops both answer and failure; ClickReporter reuses send for click URLs.
 */
package com.ucweb.union.ads.union.tracking;

import com.ucweb.union.net.LoadError;
import com.ucweb.union.net.LoadRequest;
import com.ucweb.union.net.LoadResponse;
import com.ucweb.union.net.RequestListener;
import com.ucweb.union.net.RequestLoader;

import java.util.List;

/**
 * Requests an ad's impression beacons in the background; their answers are not read.
 */
public final class ImpressionReporter {
    /**
     * Stateless, so one instance serves every request.
     */
    private static final RequestListener IGNORED = new RequestListener() {
        @Override
        public void onResponse(LoadRequest request, LoadResponse response) {
        }

        @Override
        public void onError(LoadRequest request, LoadError error) {
        }
    };

    private ImpressionReporter() {
    }

    /**
     * Each element is cast to String; an empty list sends nothing.
     */
    public static void report(List urls) {
        for (Object url : urls) {
            send((String) url);
        }
    }

    /**
     * Package-private so ClickReporter in this package can share it.
     */
    static void send(String url) {
        new RequestLoader().load(LoadRequest.builder().url(url).build()).enqueue(IGNORED);
    }
}
