/*
 * Runs the SDK end to end against a local stub server: the three server names point at the stub,
 * init starts the SDK, and the test then walks through its phases one at a time. Each phase waits
 * on the done counter reaching a cumulative value: 1 after the config LoadResult, 3 after two
 * counted banner callbacks, and 5 after two counted native callbacks. The mediation config fetched
 * in the first phase supplies the union entries that the two loaders use. Firing the pending alarm
 * then triggers the log upload, which the stub records.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.common.requests.AdRequestQueue;
import com.ucweb.union.ads.common.requests.LoadResult;
import com.ucweb.union.ads.mediation.adapters.UnionAdapter;
import com.ucweb.union.ads.mediation.admaster.AdMasterConfigFetcher;
import com.ucweb.union.ads.mediation.admaster.config.AdvertiserConfigParser;
import com.ucweb.union.ads.mediation.listener.Ad;
import com.ucweb.union.ads.mediation.listener.MediationCloseListener;
import com.ucweb.union.ads.mediation.listener.MediationNativeLoadListener;
import com.ucweb.union.ads.mediation.loader.AdContext;
import com.ucweb.union.ads.mediation.loader.BannerLoader;
import com.ucweb.union.ads.mediation.loader.NativeLoader;
import com.ucweb.union.base.params.ParamMap;
import com.ucweb.union.base.service.ServiceLocator;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubserver.StubServer;

/**
 * The host app's part, run under Robolectric: start the SDK, fetch the mediation config of a
 * publisher, load a union banner and a union native ad, then let the write tick upload the log.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionExample {

    /**
     * Publisher id used for the config fetch, for the advertiser lookup, and as param 101 of both
     * loaders.
     */
    private static final String PUB = "pub1";

    /**
     * Counter bumped by both the bus handler and the Listener. A missing or extra callback shifts
     * every later target, so a later waitFor times out.
     */
    private int done;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start();
        // Set before init so requests resolve to the stub; SdkConfig.server falls back to its
        // built-in default only for an absent or empty name.
        UnionSdk.config().servers.put("fetch_config", server.url("/mediation/v2/fetch_config"));
        UnionSdk.config().servers.put("ads", server.url("/v1/ads"));
        UnionSdk.config().servers.put("log", server.url("/log/upload"));
        UnionSdk.init(app);

        AdRequestQueue queue = ServiceLocator.get(AdRequestQueue.class);
        // Registering before enqueue ensures the config LoadResult reaches onEventMainThread.
        queue.bus.register(this);
        queue.enqueue(new AdMasterConfigFetcher(PUB));
        waitFor(() -> this.done == 1);
        AdConfig bannerConfig = null;
        AdConfig nativeConfig = null;
        // The first union entry goes to the banner and the second to the native loader; any other
        // advertiser is only printed. With fewer than two union entries, a config stays null.
        for (AdConfig config : ServiceLocator.get(AdvertiserConfigParser.class).parseAdvertisers(PUB)) {
            System.out.println("advertiser " + config.getString("advertiser") + " " + config.getString("id"));
            if ("union".equals(config.getString("advertiser"))) {
                if (bannerConfig == null) {
                    bannerConfig = config;
                } else if (nativeConfig == null) {
                    nativeConfig = config;
                }
            }
        }

        BannerLoader banner = new BannerLoader(app);
        banner.adapter = new UnionAdapter();
        banner.adInfo = bannerConfig;
        banner.config = new ParamMap().put(101, PUB);
        banner.listener = new Listener();
        banner.load();
        waitFor(() -> this.done == 3);
        System.out.println("banner view " + banner.adapter.getAdView().getChildAt(0));

        NativeLoader nativeLoader = new NativeLoader(app);
        UnionAdapter nativeAdapter = new UnionAdapter();
        // Only the native adapter gets its loader as context; the banner adapter keeps its own.
        nativeAdapter.context = nativeLoader;
        nativeLoader.adapter = nativeAdapter;
        nativeLoader.adInfo = nativeConfig;
        nativeLoader.config = new ParamMap().put(101, PUB);
        nativeLoader.listener = new Listener();
        nativeLoader.load();
        waitFor(() -> this.done == 5);

        // The write tick: the alarm the log queues set one minute on goes off.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Fires only the earliest scheduled alarm.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Business events upload on every tick; core events at most once an hour.
        waitFor(() -> server.uploads().size() == 1);
        for (String upload : server.uploads()) {
            System.out.print("log server received:\n" + upload);
        }
        server.stop();
    }

    /**
     * Counts every LoadResult whatever its code, so a failed fetch still advances the counter to
     * 1.
     */
    public void onEventMainThread(LoadResult result) {
        System.out.println("config " + result.publisherId + ": " + result.code);
        this.done++;
    }

    /** Runs the app's main looper until the condition holds, for at most ten seconds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round runs the main looper's posted work, then sleeps so background threads can
        // progress; 1000 rounds of 10 ms give the ten-second bound.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the last round, so a condition met during the final idle still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    private final class Listener implements MediationCloseListener, MediationNativeLoadListener {

        @Override
        public void onAdLoaded(Ad ad) {
            System.out.println(ad.getName() + " onAdLoaded");
            done++;
        }

        @Override
        public void onAdError(Ad ad, AdError error) {
            // Errors are not counted, so an error leaves the pending waitFor to time out.
            System.out.println("onAdError " + error.getErrorMessage());
        }

        @Override
        public void onAdShow(Ad ad) {
            System.out.println(ad.getName() + " onAdShow");
            done++;
        }

        @Override
        public void onClicked(Ad ad) {
            System.out.println(ad.getName() + " onClicked");
        }

        @Override
        public void onClosed(Ad ad) {
            System.out.println(ad.getName() + " onClosed");
        }

        @Override
        public void onNativeLoaded(Ad ad, AdContext context, ParamMap assets) {
            // An asset key with no value prints as null.
            System.out.println(ad.getName() + " onNativeLoaded: headline " + assets.get(100, null) + ", body " + assets.get(101, null)
                    + ", call to action " + assets.get(102, null) + ", rating " + assets.get(104, null));
            done++;
        }
    }
}
