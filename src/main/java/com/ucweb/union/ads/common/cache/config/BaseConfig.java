package com.ucweb.union.ads.common.cache.config;

import com.ucweb.union.ads.common.cache.queue.LogQueue;

/**
 * A log queue whose files are dropped once they grow past getLimit() kilobytes.
 */
public abstract class BaseConfig extends LogQueue {

    protected BaseConfig(String name, int uploadType) {
        super(name, uploadType);
    }

    /**
     * The largest file size in kilobytes.
     */
    protected long getLimit() {
        // Subclasses change the limit here; isOverLimit is final.
        return 1024;
    }

    public abstract String getKey();

    @Override
    public final boolean isOverLimit(long size) {
        // The size is in bytes, so the default 1024 KB limit is 1048576 bytes.
        return size > getLimit() * 1024;
    }
}
