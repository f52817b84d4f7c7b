/*
 * Cache settings for the "ECBDD" store: passes 1024 to the BaseConfig constructor, sets a limit of
 * 512, and keeps its data in an EncryptedStore under a fixed key.
 */
package com.ucweb.union.ads.mediation.report.config;

import com.ucweb.union.base.annotation.KeepInit;

@KeepInit
public class EcbddConfig extends com.ucweb.union.ads.common.cache.config.BaseConfig {
    protected EcbddConfig() {
        super("ECBDD", 1024);
    }

    @Override
    protected final long getLimit() {
        return 512;
    }

    @Override
    public final String getKey() {
        return "ws3iG0irGYImYfq1dxotLw";
    }

    @Override
    public final Class getStoreClass() {
        return com.ucweb.union.ads.common.cache.EncryptedStore.class;
    }
}
