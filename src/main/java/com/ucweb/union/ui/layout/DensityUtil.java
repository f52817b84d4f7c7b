package com.ucweb.union.ui.layout;

import com.ucweb.union.ads.UnionSdk;

/**
 * Converts sizes from dp to pixels with the screen density of the SDK's Context.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(float dp) {
        return scale(dp, UnionSdk.context.getResources().getDisplayMetrics().density);
    }

    /**
     * value times factor, rounded.
     */
    public static int scale(float value, float factor) {
        // Example: 75 dp at density 2 gives 150 px; 10.5 dp at 1.5 gives 15.75, rounded to 16.
        return Math.round(value * factor);
    }
}
