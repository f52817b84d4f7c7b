package com.google.android.gms.c;

/**
 * Thrown when a URL cannot be rewritten.
 */
final class gx extends Exception {

}
