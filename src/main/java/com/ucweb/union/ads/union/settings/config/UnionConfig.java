package com.ucweb.union.ads.union.settings.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ucweb.union.ads.UnionSdk;

/**
 * The union ads' settings, such as "expire_min" (minutes a native ad stays cached).
 */
public class UnionConfig {
    private UnionConfig() {
    }

    public final SharedPreferences getSettings() {
        // Opened on each call; the "union_config" file is private to this app.
        return UnionSdk.context.getSharedPreferences("union_config", Context.MODE_PRIVATE);
    }
}
