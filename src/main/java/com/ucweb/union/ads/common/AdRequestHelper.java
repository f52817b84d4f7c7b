package com.ucweb.union.ads.common;

import com.ucweb.union.ads.UnionSdk;

/**
 * Makes the builders of the device and app facts that the SDK's requests carry.
 */
public final class AdRequestHelper {

    public static RequestBuilder newRequestBuilder() {
        // Reads UnionSdk.context at call time, so init must come first.
        return new RequestBuilder(UnionSdk.context);
    }

}
