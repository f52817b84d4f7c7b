package com.ucweb.union.net;

/**
 * A request that got no response; code -1 is an I/O failure.
 */
public final class LoadError {

    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        // May be null, since an IOException need not carry a message.
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

}
