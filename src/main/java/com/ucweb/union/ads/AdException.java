package com.ucweb.union.ads;

/**
 * An ad that cannot be loaded as asked.
 */
public class AdException extends Exception {

    /**
     * Carries only the message; there is no code as in AdError.
     */
    public AdException(String message) {
        super(message);
    }

}
