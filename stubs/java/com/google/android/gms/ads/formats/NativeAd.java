// Stand-in for the ad service's API, used so the adapter runs (no real ads).
package com.google.android.gms.ads.formats;

import android.net.Uri;

/**
 * A native ad; holds the type of its images.
 */
public abstract class NativeAd {

    /**
     * One image of a native ad: where it is and its scale.
     */
    public interface Image {

        /**
         * The real image also offers getDrawable.
         */
        Uri getUri();

        double getScale();
    }
}
