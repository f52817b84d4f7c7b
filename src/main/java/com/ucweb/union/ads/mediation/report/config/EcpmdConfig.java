/*
 * Settings for "ECPMD": passes 4096 to the BaseConfig constructor, keeps BaseConfig's own limit,
 * and stores its values in a ConfigStore under a fixed key.
 */
package com.ucweb.union.ads.mediation.report.config;

import com.ucweb.union.ads.common.cache.ConfigStore;
import com.ucweb.union.base.annotation.KeepInit;

@KeepInit
public class EcpmdConfig extends com.ucweb.union.ads.common.cache.config.BaseConfig {
    protected EcpmdConfig() {
        super("ECPMD", 4096);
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
