/*
 * Answers a canOpenURLs request: for each comma-separated entry in "urls", it asks the
 * PackageManager whether a default activity resolves it, then hands the entry-to-boolean map to
 * host.a.
 */
package com.google.android.gms.c;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

final class x implements ae {

    @Override
    public void a(fa host, Map params) {
        String urls = (String) params.get("urls");
        if (urls == null) {
            ex.e("URLs missing in canOpenURLs GMSG.");
            return;
        }

        String[] entries = urls.split(",");
        Map<String, Boolean> map = new HashMap<String, Boolean>();
        PackageManager pm = host.getContext().getPackageManager();
        for (String entry : entries) {
            String url = entry.split(";", 2)[0].trim();
            // An entry is url;action, for example "tel:1;android.intent.action.DIAL"; an entry
            // with no semicolon is tested with the VIEW action.
            String action = entry.split(";", 2).length > 1 ? entry.split(";", 2)[1].trim() : "android.intent.action.VIEW";
            Uri uri = Uri.parse(url);
            // Keys are the raw, untrimmed entries, including any action part.
            map.put(entry, pm.resolveActivity(new Intent(action, uri), PackageManager.MATCH_DEFAULT_ONLY) != null);
        }
        host.a("openableURLs", map);
    }

}
