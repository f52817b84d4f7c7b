package com.ucweb.union.ads.common.cache;

import com.ucweb.union.ads.common.cache.queue.LogQueue;
import com.ucweb.union.ads.common.cache.report.UploadEntry;

/**
 * The upload entry that the configs naming EncryptedStore get.
 */
public final class EncryptedStore extends UploadEntry {

    /**
     * The same as ConfigStore; only the class differs, and getStoreClass names it.
     */
    EncryptedStore(String key, String url, LogQueue queue) {
        super(key, url, queue);
    }
}
