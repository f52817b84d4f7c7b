package com.ucweb.union.filequeue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.base.app.AppState;

/**
 * Numbers kept in the app's preferences file of the given name.
 */
public class QueueId {

    private final String name;

    public QueueId(String name) {
        this.name = name;
    }

    /**
     * 0 when the key was never put.
     */
    public long getLong(String key) {
        // Reading a key that holds a non-long value throws ClassCastException.
        return preferences().getLong(key, 0);
    }

    public void putLong(String key, long value) {
        // Written to disk in the background; getLong sees the new value at once in this process.
        preferences().edit().putLong(key, value).apply();
    }

    private SharedPreferences preferences() {
        // Initializes the app state before UnionSdk.context is read.
        AppState.ensureInitialized();
        return UnionSdk.context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
    }

}
