/*
 * Posted on the bus when a request finishes: 1000 when it loaded or was skipped, 1001 on failure.
 */
package com.ucweb.union.ads.common.requests;

public final class LoadResult {

    public final String publisherId;
    public final int code;

    public LoadResult(String publisherId, int code) {
        this.publisherId = publisherId;
        this.code = code;
    }

}
