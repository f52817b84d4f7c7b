package com.google.android.gms.c;

import android.content.Context;

import java.util.Map;

/**
 * The host that hands a GMSG to its handler: its Context, an answer channel, the URL modifier,
 * its version info and its overlay.
 */
interface fa {

    /**
     * The Context a handler needs, for example to rewrite a URL.
     */
    Context getContext();

    /** Answers the page with the named event and its values. */
    void a(String name, Map values);

    /** The URL modifier, or null when there is none. */
    gs f();

    /**
     * The version info, whose c is the version string sent with requests.
     */
    fb g();

    /** The overlay the host shows, or null when there is none. */
    cl c();

}
