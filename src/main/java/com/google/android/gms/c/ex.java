/*
 * Writes error messages to the Android log, tagged with this package's name.
 */
package com.google.android.gms.c;

import android.util.Log;

/**
 * Logging of this package.
 */
final class ex {

    private static final String TAG = "com.google.android.gms.c";

    private ex() {
    }

    static void e(String message) {
        Log.e(TAG, message);
    }

}
