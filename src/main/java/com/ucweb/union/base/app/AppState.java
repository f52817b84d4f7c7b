package com.ucweb.union.base.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.base.util.StringUtils;

import java.util.UUID;

/**
 * Facts about the running app: the thread, this process run's session id, and the ids derived
 * from the app and the device.
 */
public final class AppState {

    /**
     * Made once when the class loads: the first 16 hex characters of a dashless UUID, new for each
     * process.
     */
    private static final String SESSION_ID = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

    private static final String DEVICE_PREFERENCES = "union_device";
    private static final String DEVICE_ID_KEY = "device_id";

    private AppState() {
    }

    public static boolean isMainThread() {
        // True only on the thread of the main looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * For disk work: fails when called on the main thread.
     */
    public static void checkThread() {
        if (isMainThread()) {
            throw new IllegalStateException("This must not run on the main thread");
        }
    }

    /**
     * One random id for each process run.
     */
    public static String getSessionId() {
        return SESSION_ID;
    }

    /**
     * A short suffix of this app (from its package name), so each app keeps its own ids.
     */
    public static String getIdSuffix() {
        ensureInitialized();
        // The first 8 characters of UnionSdk.digestMd5 of the package name, the same on every run
        // of this app.
        return UnionSdk.digestMd5(UnionSdk.context.getPackageName()).substring(0, 8);
    }

    /**
     * The device's ANDROID_ID or, when that is empty, a random id kept in the app's preferences.
     */
    public static synchronized String getDeviceId() {
        // Synchronized so two first calls do not each make and store a different fallback id.
        ensureInitialized();
        Context context = UnionSdk.context;
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtils.isEmpty(id)) {
            // Reached only when ANDROID_ID is empty; the stored id then stays the same across
            // runs.
            SharedPreferences preferences = context.getSharedPreferences(DEVICE_PREFERENCES, Context.MODE_PRIVATE);
            id = preferences.getString(DEVICE_ID_KEY, null);
            if (StringUtils.isEmpty(id)) {
                // 32 hex characters; apply writes to disk in the background.
                id = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString(DEVICE_ID_KEY, id).apply();
            }
        }
        return id;
    }

    public static void ensureInitialized() {
        // Every id lookup fails fast here instead of on a null context further down.
        if (UnionSdk.context == null) {
            throw new IllegalStateException("The SDK has no Context: call UnionSdk.init(Context) first");
        }
    }

}
