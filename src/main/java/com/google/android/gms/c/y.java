/*
 * Handles a click message by parsing the "u" URL and, when host.f() is non-null and its a(uri)
 * returns true, replacing the URI with its a(uri, context) result before passing it to a new ev.
 */
package com.google.android.gms.c;

import android.net.Uri;

import java.util.Map;

final class y implements ae {

    @Override
    public void a(fa host, Map params) {
        String link = (String) params.get("u");
        if (link == null) {
            ex.e("URL missing from click GMSG.");
            return;
        }
        Uri uri = Uri.parse(link);
        try {
            gs modifier = host.f();
            if (modifier != null && modifier.a(uri)) {
                uri = modifier.a(uri, host.getContext());
            }
        } catch (gx e) {
            ex.e("Unable to append parameter to URL: " + link);
        }
        new ev(host.getContext(), host.g().c, uri.toString()).e();
    }

}
