package com.ucweb.union.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Pair;

import com.ucweb.union.ads.common.cache.AdManager;
import com.ucweb.union.ads.common.cache.ReportParams;
import com.ucweb.union.ads.common.status.ResponseStatus;
import com.ucweb.union.ads.mediation.report.AdvertiserIdCheck;
import com.ucweb.union.ads.mediation.report.ReportEvent;
import com.ucweb.union.ads.mediation.report.config.EcbmdConfig;
import com.ucweb.union.ads.mediation.report.config.EcpmdConfig;
import com.ucweb.union.base.app.AppState;
import com.ucweb.union.base.component.TaskRunner;
import com.ucweb.union.base.parser.ResponseParser;
import com.ucweb.union.base.service.ServiceLocator;
import com.ucweb.union.base.util.StringUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's static helpers and its start; context is the app Context the SDK runs in.
 */
public final class UnionSdk {

    /**
     * Null until init runs; init stores the application Context, not the one passed in.
     */
    public static Context context;

    private static final SdkConfig config = new SdkConfig();

    /**
     * Keys of the two queues init registers. pegBusiness writes under the second; pegCoreSdk uses
     * whatever category it is given.
     */
    private static final String CORE_SDK_KEY = "EVCoreProductMediation";

    private static final String BUSINESS_KEY = "EVBusinessMediation";

    private UnionSdk() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do for a failed close
            }
        }
    }

    public static void ensureDir(String path) {
        File dir = new File(path);
        // Does nothing when the path is already a directory.
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static void log(String tag, String format, Object... args) {
        // A format that does not match its args throws here. The text is formatted even when debug
        // logs are not shown.
        Log.d(tag, String.format(format, args));
    }

    /**
     * The MD5 of the UTF-8 bytes, as 32 lower-case hex characters.
     */
    public static String digestMd5(String text) {
        byte[] digest;
        try {
            // Every Java platform must provide MD5, so this is not expected to throw.
            digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StringUtils.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder(32);
        for (byte b : digest) {
            // Two hex digits per byte, high half first. The masks drop the sign that shifting a
            // negative byte keeps, so byte -1 (0xff) gives "ff".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    /**
     * Fails when offset and count do not lie within size.
     */
    public static void checkOffsetAndCount(long size, long offset, long count) {
        // (offset | count) < 0 is true when either value is negative. Using size - offset avoids
        // the overflow offset + count could have. For example, size 10, offset 4, count 7 fails
        // because 6 < 7.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%d offset=%d count=%d", size, offset, count));
        }
    }

    public static String generateUserHash() {
        // The same device id always gives the same hash.
        return digestMd5(AppState.getDeviceId());
    }

    /**
     * Malformed JSON gives a non-success status and an empty data object.
     */
    public static Pair<ResponseStatus, JSONObject> parseResponse(String body, ResponseParser parser) {
        try {
            return parser.parse(body);
        } catch (JSONException e) {
            // Only JSONException becomes status -1 with its message; other exceptions pass
            // through.
            return Pair.create(new ResponseStatus(-1, e.getMessage()), new JSONObject());
        }
    }

    public static SdkConfig config() {
        return config;
    }

    /**
     * The start: gives the SDK the app's Context and registers the log queues that the events
     * go to. Call it once, before any other call of the SDK.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        AdManager manager = ServiceLocator.get(AdManager.class);
        // A queue must be registered before any event is logged under its key.
        manager.registerQueue(CORE_SDK_KEY, EcpmdConfig.class);
        manager.registerQueue(BUSINESS_KEY, EcbmdConfig.class);
        TaskRunner.execute(new AdvertiserIdCheck());
    }

    /**
     * Logs one business event of a publisher's ad from the given source.
     */
    public static void pegBusiness(String event, String pub, String sourceId) {
        ReportParams params = new ReportParams();
        params.put("event", event);
        params.put("pub", pub);
        params.put("src", sourceId);
        // Needs init first, which registers the BUSINESS_KEY queue.
        ServiceLocator.get(AdManager.class).logEvent(BUSINESS_KEY, params);
    }

    /**
     * Logs one core SDK event into the queue registered for its category.
     */
    public static void pegCoreSdk(String category, ReportEvent event) {
        // The category is the queue key, so it must already be registered, such as the two that
        // init adds.
        ServiceLocator.get(AdManager.class).logEvent(category, event);
    }

}
