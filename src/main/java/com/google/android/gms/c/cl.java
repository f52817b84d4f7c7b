package com.google.android.gms.c;

/**
 * An overlay the host shows; {@code a()} closes it.
 */
interface cl {

    /**
     * Closes the overlay; the host's c() may be null, so check it first.
     */
    void a();

}
