/*
 * Accumulates request facts into one JSONObject. Each with* method adds its keys and returns the
 * builder for chaining, and build adds the user hash from params and returns that same object.
 * Calling a with* method twice overwrites its keys.
 */
package com.ucweb.union.ads.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.ucweb.union.base.app.AppState;
import com.ucweb.union.base.params.ParamMap;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the facts about the device, the app, the network and the locale that a request sends,
 * read from the app's Context, plus the params put by the caller (107: the user hash).
 */
public final class RequestBuilder {

    /**
     * Callers fill this map; build reads only key 107 from it.
     */
    public ParamMap params = new ParamMap();

    private final Context context;
    /**
     * Shared by all calls and returned by build itself, not a copy, so a later with* call changes
     * a JSON object already handed out.
     */
    private final JSONObject info = new JSONObject();

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder withDevice() throws JSONException {
        this.info.put("model", Build.MODEL);
        this.info.put("brand", Build.BRAND);
        this.info.put("os", "android");
        this.info.put("os_version", Build.VERSION.RELEASE);
        this.info.put("device_id", AppState.getDeviceId());
        return this;
    }

    public RequestBuilder withApp() throws JSONException, PackageManager.NameNotFoundException {
        String packageName = this.context.getPackageName();
        this.info.put("package", packageName);
        // If the package is not found, the exception leaves "package" already set without
        // "app_version".
        this.info.put("app_version", this.context.getPackageManager().getPackageInfo(packageName, 0).versionName);
        return this;
    }

    public RequestBuilder withNetwork() throws JSONException {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager or no active network, "network" is "none".
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        this.info.put("network", network != null ? network.getTypeName() : "none");
        return this;
    }

    public RequestBuilder withLocale() throws JSONException {
        Locale locale = Locale.getDefault();
        this.info.put("language", locale.getLanguage());
        this.info.put("country", locale.getCountry());
        return this;
    }

    public RequestBuilder withSession() throws JSONException {
        this.info.put("session", AppState.getSessionId());
        return this;
    }

    /**
     * The facts added so far, plus the user hash from the params.
     */
    public JSONObject build() throws JSONException {
        // When 107 is absent the value is null, and org.json's put with null removes the key, so
        // user_hash is left out.
        this.info.put("user_hash", this.params.get(107, null));
        return this.info;
    }

}
