/*
 * Reads and writes string values in a private SharedPreferences file named by the constructor
 * argument. Every access first ensures the app state is initialized, because the file is opened
 * through UnionSdk.context.
 */
package com.ucweb.union.filequeue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.base.app.AppState;

/**
 * Strings kept in the app's preferences file of the given name.
 */
public class ConfigCache {

    private final String name;

    public ConfigCache(String name) {
        this.name = name;
    }

    public String read(String key, String def) {
        return preferences().getString(key, def);
    }

    public void save(String key, String value) {
        // apply() updates the in-memory value at once and writes it to disk in the background.
        preferences().edit().putString(key, value).apply();
    }

    private SharedPreferences preferences() {
        AppState.ensureInitialized();
        return UnionSdk.context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
    }

}
