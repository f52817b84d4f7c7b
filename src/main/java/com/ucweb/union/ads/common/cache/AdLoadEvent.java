/*
 * Immutable message pairing a log key with its queue, posted so AdManager can decide whether that
 * key uploads now.
 */
package com.ucweb.union.ads.common.cache;

import com.ucweb.union.ads.common.cache.queue.LogQueue;

public final class AdLoadEvent {
    public final String key;
    public final LogQueue queue;

    public AdLoadEvent(String key, LogQueue queue){
        this.key= key;
        this.queue = queue;
    }
}
