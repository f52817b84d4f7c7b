/*
 * Simple config named "PBUD" whose values live in a ConfigStore under the same fixed key as the
 * ECPMD config.
 */
package com.ucweb.union.ads.mediation.report.config;

import com.ucweb.union.ads.common.cache.ConfigStore;
import com.ucweb.union.base.annotation.KeepInit;

@KeepInit
public class PbudConfig extends com.ucweb.union.ads.common.cache.config.SimpleConfig {
    protected PbudConfig() {
        super("PBUD");
    }

    @Override
    public final String getKey() {
        return "0652abada25c";
    }

    @Override
    public final Class getStoreClass() {
        return ConfigStore.class;
    }
}
