package com.ucweb.union.ads.common.cache.queue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.base.app.AppState;

/**
 * The time of the last upload of each log key, in the app's preferences.
 */
public final class UploadTimeStore {

    private static final String NAME = "union_upload_time";

    private UploadTimeStore() {
    }

    public SharedPreferences preferences() {
        AppState.ensureInitialized();
        // One preferences file for every key, so log keys must be unique across queues.
        return UnionSdk.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putTime(String key, long millis) {
        // apply writes in the background, so a crash right after it may lose the time.
        preferences().edit().putLong(key, millis).apply();
    }

}
