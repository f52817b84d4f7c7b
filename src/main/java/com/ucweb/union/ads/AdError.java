package com.ucweb.union.ads;

/**
 * Why an ad did not load or show: a code and a message.
 */
public class AdError {

    /**
     * Codes in the 1000s are network and fill failures, those in the 2000s SDK-side failures.
     */
    public static final AdError NETWORK_ERROR = new AdError(1000, "Network Error");
    public static final AdError NO_FILL = new AdError(1001, "No Fill");
    public static final AdError INTERNAL_ERROR = new AdError(2001, "Internal Error");
    /** No adapter to load the ad with. */
    public static final AdError NO_ADAPTER = new AdError(2002, "No Adapter");

    /**
     * WebViewCallback also uses code 1000, with the page's own description as the message.
     */
    private final int errorCode;
    private final String errorMessage;

    public AdError(int code, String message) {
        this.errorCode = code;
        this.errorMessage = message;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

}
