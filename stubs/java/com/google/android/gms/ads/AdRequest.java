// Stand-in for the ad service's API, used so the adapter runs (no real ads).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One ad request; keeps the test device ids it was built with.
 */
public final class AdRequest {

    /**
     * The real constant is a hashed device id, not this word.
     */
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    private final List<String> testDeviceIds;

    private AdRequest(List<String> testDeviceIds) {
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
    }

    /** The test device ids added to the builder, in order. */
    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    /**
     * Builds an {@link AdRequest}.
     */
    public static final class Builder {

        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            this.testDeviceIds.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this.testDeviceIds);
        }
    }
}
