package com.ucweb.union.ads.common.device;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ucweb.union.ads.UnionSdk;

import java.io.IOException;

/**
 * The device's advertising id. Reads it through the advertising-id API, so it must not run on the
 * main thread.
 */
public final class AdvertiserIdProvider {
    private AdvertiserIdProvider() {
    }

    public static String getAdvertiserId() throws IOException {
        // Blocks while the id is read; IOException when it cannot be read.
        return AdvertisingIdClient.getAdvertisingIdInfo(UnionSdk.context).getId();
    }
}
