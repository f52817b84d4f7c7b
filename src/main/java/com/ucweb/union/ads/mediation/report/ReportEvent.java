package com.ucweb.union.ads.mediation.report;

import com.ucweb.union.ads.common.cache.ReportParams;

/**
 * A core SDK event: its action and label, plus the fields the caller puts.
 */
public class ReportEvent extends ReportParams {

    /**
     * Puts action and label first; the caller adds its other fields after construction.
     */
    public ReportEvent(String action, String label) {
        put("action", action);
        put("label", label);
    }
}
