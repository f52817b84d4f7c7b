package com.ucweb.union.ads.union.tracking;

/**
 * Requests an ad's click URL in the background.
 */
public final class ClickReporter {
    private ClickReporter() {
    }

    public static void report(String url) {
        // Sent the same way as an impression beacon: the answer is not read.
        ImpressionReporter.send(url);
    }
}
