// Stand-in for the ad service's advertising-id API, used so the SDK runs (no real ids).
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

/**
 * Gives the device's advertising id: one random id a device, made on first use and kept in the
 * Context's SharedPreferences, so the same id comes back every time.
 */
public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    /**
     * This runs on any thread, unlike the real call, which throws on the main thread.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) throws IOException {
        SharedPreferences preferences = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("id", id).commit();
        }
        return new Info(id);
    }

    /**
     * The advertising id of the device.
     */
    public static final class Info {

        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return this.id;
        }
    }
}
