package com.ucweb.union.ads.common.amed;

import org.json.JSONObject;

/**
 * One advertiser entry of the mediation config ("id", "advertiser", ...).
 */
public class AdConfig {

    private final JSONObject json;

    public AdConfig(JSONObject json) {
        this.json = json;
    }

    /**
     * The value as a string; "" when absent.
     */
    public String getString(String key) {
        // optString gives "" for a missing key, and the text form of a number or boolean.
        return this.json.optString(key);
    }

}
