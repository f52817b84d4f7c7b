package com.ucweb.union.ads.common.cache.report;

import com.ucweb.union.ads.common.cache.queue.LogQueue;
import com.ucweb.union.filequeue.FileQueue;
import com.ucweb.union.net.LoadError;

/**
 * One queue's upload: its key, the URL its files go to, and the queue that holds them.
 */
public class UploadEntry {

    private final String key;
    private final String url;
    private final LogQueue queue;

    /**
     * Subclasses choose only the class; all state is fixed here.
     */
    protected UploadEntry(String key, String url, LogQueue queue) {
        this.key = key;
        this.url = url;
        this.queue = queue;
    }

    /**
     * Hands out the queue typed as FileQueue.
     */
    public final FileQueue getQueue() {
        return this.queue;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * An answer of the server, whatever its status, is a success; a failed request is not.
     */
    public boolean isSuccess(LoadError error) {
        // An answer with a 4xx or 5xx status therefore still counts as uploaded.
        return error == null;
    }
}
