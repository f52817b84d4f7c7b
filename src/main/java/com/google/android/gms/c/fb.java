package com.google.android.gms.c;

/**
 * The host's version info; {@code c} is the version string sent with requests.
 */
final class fb {

    /**
     * Public and mutable; it is read at the moment a request is sent.
     */
    public String c;

}
