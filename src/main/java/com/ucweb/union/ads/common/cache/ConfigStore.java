package com.ucweb.union.ads.common.cache;

import com.ucweb.union.ads.common.cache.queue.LogQueue;
import com.ucweb.union.ads.common.cache.report.UploadEntry;

/**
 * The upload entry that the configs naming ConfigStore get.
 */
public final class ConfigStore extends UploadEntry {

    /**
     * Package-private, so only this package, such as AdManager, creates it.
     */
    ConfigStore(String key, String url, LogQueue queue) {
        super(key, url, queue);
    }
}
