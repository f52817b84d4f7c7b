package com.ucweb.union.ads;

import com.ucweb.union.base.util.StringUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK settings: the screen orientation (1 portrait, 2 landscape) and the server addresses by
 * name ("fetch_config", "ads", "log").
 */
public final class SdkConfig {

    /**
     * Stored as given; values other than 1 and 2 are not rejected here.
     */
    public int orientation = 1;

    /**
     * ConcurrentHashMap holds no null values, so put(name, null) throws. Remove the name instead
     * to fall back to the default.
     */
    public final Map<String, String> servers = new ConcurrentHashMap<String, String>();

    SdkConfig() {
    }

    /**
     * The address set for the name, or the default the calling code names.
     */
    public String server(String name, String defaultUrl) {
        String url = this.servers.get(name);
        return StringUtils.isEmpty(url) ? defaultUrl : url;
    }

}
