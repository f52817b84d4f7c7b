/*
 * Handles a close message by calling a() on host.c(), logging and returning when that is null.
 */
package com.google.android.gms.c;

import java.util.Map;

final class z implements ae {

    @Override
    public void a(fa host, Map params) {
        cl overlay = host.c();
        if (overlay == null) {
            ex.e("A GMSG tried to close something that wasn't an overlay.");
            return;
        }
        overlay.a();
    }

}
