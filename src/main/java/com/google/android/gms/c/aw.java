package com.google.android.gms.c;

/**
 * One round over a shared {@link au} state; the implementors update the state in place.
 */
interface aw {

    /**
     * The state is not a parameter, so each implementor holds its own reference to it.
     */
    void a(byte[] first, byte[] second);

}
