package com.ucweb.union.net;

/**
 * An HTTP response: its status code and body.
 */
public final class LoadResponse {

    public final int code;
    public final ResponseBody body;

    public LoadResponse(int code, ResponseBody body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        // Only 2xx; redirects and 4xx/5xx still arrive as responses, just unsuccessful.
        return this.code >= 200 && this.code < 300;
    }

}
