package com.google.android.gms.c;

import android.content.Context;
import android.net.Uri;

/**
 * Rewrites URLs before they are requested.
 */
interface gs {

    /** True when this modifier rewrites the given URL. */
    boolean a(Uri uri);

    /**
     * Call it only for URLs that a(Uri) accepts; it throws gx when the rewrite fails.
     */
    Uri a(Uri uri, Context context) throws gx;

}
