package com.ucweb.union.ads.common.cache.config;

/**
 * A config with the daily upload rule.
 */
public abstract class SimpleConfig extends BaseConfig {

    protected SimpleConfig(String name) {
        // 2048 is LogQueue's once-a-day upload type.
        super(name, 2048);
    }
}
