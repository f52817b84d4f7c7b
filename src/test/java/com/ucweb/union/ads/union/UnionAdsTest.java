/*
 * Exercises UnionAdapter end to end through BannerLoader, InterstitialLoader and NativeLoader
 * against a StubServer that serves ads, images, beacon and click paths, and log uploads. Events is
 * the listener for every load: it records callbacks as strings in order and keeps native assets
 * aside. Tests wait on Events, on the server's per-path hit counts and on TestSdk's log lines. The
 * banner and slot helpers build loaders and AdConfig entries, field reads private state by
 * reflection, and contains searches a view tree.
 */
package com.ucweb.union.ads.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.ucweb.union.TestSdk.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ucweb.union.TestSdk;
import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.NativeAdImage;
import com.ucweb.union.ads.common.WebViewComponent;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.mediation.adapters.UnionAdapter;
import com.ucweb.union.ads.mediation.listener.Ad;
import com.ucweb.union.ads.mediation.listener.MediationCloseListener;
import com.ucweb.union.ads.mediation.listener.MediationInterstitialListener;
import com.ucweb.union.ads.mediation.listener.MediationNativeLoadListener;
import com.ucweb.union.ads.mediation.loader.AdContext;
import com.ucweb.union.ads.mediation.loader.BannerLoader;
import com.ucweb.union.ads.mediation.loader.InterstitialLoader;
import com.ucweb.union.ads.mediation.loader.NativeLoader;
import com.ucweb.union.ads.union.creative.AdSlot;
import com.ucweb.union.base.params.ParamMap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * The union ads as an app uses them: loaders with a UnionAdapter against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionAdsTest {
    private Application app;
    private StubServer server;
    private final Events events = new Events();
    /**
     * Random per test so log lines can be matched to this test only.
     */
    private final String pub = "pub-" + UUID.randomUUID();

    @Before
    public void setUp() throws Exception {
        this.app = RuntimeEnvironment.getApplication();
        this.server = StubServer.start();
        // Both the ads endpoint and the log upload endpoint point at this test's server, so
        // impressions, clicks and log traffic are all counted there.
        TestSdk.start("ads", this.server.url("/v1/ads"), "log", this.server.url("/log/upload"));
    }

    @After
    public void tearDown() {
        this.server.stop();
    }

    @Test
    public void bannerImageLoadsShowsAndReportsImpressionAndClick() throws Exception {
        UnionAdapter adapter = new UnionAdapter();
        banner(adapter, "slot_banner_image").load();
        // loaded and show may arrive after load returns, so the test waits until both are in.
        await(() -> this.events.size() >= 2);
        assertEquals(Arrays.asList("loaded", "show"), this.events);
        ImageView image = (ImageView) adapter.getAdView().getChildAt(0);
        // The stand-in's placeholder is a 64x64 PNG.
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // Both beacon hits are awaited before the click, so the later count of two shows the click
        // added no beacon hit.
        await(() -> this.server.count("/beacon/slot_banner_image/") == 2);
        image.performClick();
        await(() -> this.server.count("/click/slot_banner_image") == 1);
        assertEquals("click", this.events.get(2));
        assertEquals(2, this.server.count("/beacon/slot_banner_image/"));
        // Four ECBMD lines carry the quoted publisher id; the loop checks send, receive, show and
        // click by name, in any order.
        await(() -> TestSdk.logged("ECBMD", "\"" + this.pub + "\"").size() == 4);
        String lines = TestSdk.logged("ECBMD", "\"" + this.pub + "\"").toString();
        for (String event : new String[] {"ad_send", "ad_receive", "ad_show", "user_click"}) {
            assertTrue(lines, lines.contains("\"" + event + "\""));
        }
    }

    @Test
    public void startLogsWhetherTheDeviceHasAnAdvertisingId() throws Exception {
        // The id from AdvertisingIdClient must appear in exactly one ECPMD line, and that line
        // must contain has_id.
        String id = AdvertisingIdClient.getAdvertisingIdInfo(this.app).getId();
        await(() -> TestSdk.logged("ECPMD", id).size() == 1);
        assertTrue(TestSdk.logged("ECPMD", id).get(0).contains("\"has_id\""));
    }

    @Test
    public void bannerHtmlHoldsContentAndReportsTappedLink() throws Exception {
        UnionAdapter adapter = new UnionAdapter();
        banner(adapter, "slot_banner_html").load();
        // unionRequest holds the AdSlot; its creativeView is set only once the HTML creative is
        // built, so the test awaits it.
        AdSlot slot = (AdSlot) field(adapter, "unionRequest");
        await(() -> slot.creativeView != null);
        WebView web = ((WebViewComponent) field(slot.creativeView, "webView")).view;
        // The HTML handed to loadDataWithBaseURL, read back through the shadow, must contain the
        // union_ads_unique_div marker.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("union_ads_unique_div"));
        // The host tells the client the page finished, then that a link was tapped.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        // loaded and show come once onPageFinished fires, and the WebView then sits somewhere
        // under the adapter's view.
        assertEquals(Arrays.asList("loaded", "show"), this.events);
        assertTrue(contains(adapter.getAdView(), web));
        // A tapped link to the click url reports click at once, while the click and both beacon
        // hits reach the server later.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, this.server.url("/click/slot_banner_html"));
        assertEquals(Arrays.asList("loaded", "show", "click"), this.events);
        await(() -> this.server.count("/click/slot_banner_html") == 1);
        await(() -> this.server.count("/beacon/slot_banner_html/") == 2);
        // Asked again, the slot gives the banner it shows; destroyed, it frees the WebView.
        assertSame(adapter.getAdView().getChildAt(0), slot.getView());
        slot.destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    @Test
    public void interstitialShowsOnceAndClosesToReady() throws Exception {
        UnionAdapter adapter = new UnionAdapter();
        InterstitialLoader loader = new InterstitialLoader(this.app);
        loader.adapter = adapter;
        loader.adInfo = slot("slot_interstitial");
        loader.config = new ParamMap().put(101, this.pub);
        loader.listener = this.events;
        loader.load();
        await(() -> this.events.contains("loaded"));
        adapter.showInterstitial();
        // showInterstitial starts InterstitialActivity; the shadow application returns the started
        // intent, which is then used to build the activity.
        Intent intent = shadowOf(this.app).getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<InterstitialActivity> controller = Robolectric.buildActivity(InterstitialActivity.class, intent).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The activity's content holds a container whose first child is the ad's ImageView.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof ImageView);
        assertEquals(Arrays.asList("loaded", "show"), this.events);
        // A second show starts no activity: the interstitial shows only once.
        adapter.showInterstitial();
        assertNull(shadowOf(this.app).getNextStartedActivity());
        controller.get().finish();
        controller.pause().stop().destroy();
        // Tearing the activity down adds ready, with no closed entry in between.
        assertEquals(Arrays.asList("loaded", "show", "ready"), this.events);
        await(() -> this.server.count("/beacon/slot_interstitial/") == 2);
    }

    @Test
    public void nativeLoadsAssetsCountsImpressionAndClickAndServesCache() throws Exception {
        UnionAdapter adapter = new UnionAdapter();
        NativeLoader loader = new NativeLoader(this.app);
        // The loader is set as the adapter's context so the native callback's context can be
        // compared with it.
        adapter.context = loader;
        loader.adapter = adapter;
        loader.adInfo = slot("slot_native");
        loader.config = new ParamMap().put(101, this.pub);
        loader.listener = this.events;
        loader.load();
        await(() -> this.events.nativeParams != null);
        ParamMap params = this.events.nativeParams;
        assertEquals(loader, this.events.nativeContext);
        NativeAdImage icon = (NativeAdImage) params.get(201, null);
        // Url and size are joined into one string per image so a single assert checks both.
        assertEquals(this.server.url("/img/icon.png") + " 100", icon.getUrl() + " " + icon.getWidth());
        NativeAdImage image = (NativeAdImage) ((List) params.get(301, null)).get(0);
        assertEquals(this.server.url("/img/main.png") + " 1200x627", image.getUrl() + " " + image.getWidth() + "x" + image.getHeight());
        assertEquals("An example app for testing.|Example App|Install",
                params.get(101, null) + "|" + params.get(100, null) + "|" + params.get(102, null));
        View title = new View(this.app);
        // The second registered view is null and is passed without error; clicking the first view
        // reports click.
        adapter.registerViews(new FrameLayout(this.app), title, null);
        title.performClick();
        assertEquals(Arrays.asList("loaded", "show", "click"), this.events);
        await(() -> this.server.count("/beacon/slot_native/") == 2 && this.server.count("/click/slot_native") == 1);
        // Cleared so the second load's result can be seen. It is set before load returns, and the
        // server still shows a single ads request, so the reload is served from cache.
        this.events.nativeParams = null;
        loader.load();
        assertTrue(this.events.nativeParams != null);
        assertEquals(1, this.server.count("/v1/ads"));
    }

    @Test
    public void errorsReachTheListenerOnce() throws Exception {
        // Each slot fails its own way; the expected codes, in order, are 1001, 1002 and 1000.
        String[] slots = {"slot_unknown", "slot_bad_type", "slot_bad_image"};
        for (int i = 0; i < slots.length; i++) {
            final int reported = i + 1;
            banner(new UnionAdapter(), slots[i]).load();
            // Waits for this slot's error, then settle gives late callbacks time, so a second
            // report from the same slot would show up in the list.
            await(() -> this.events.size() >= reported);
            TestSdk.settle();
        }
        // Without an adapter the banner loader reports 2002 before load returns, so no wait is
        // needed before the final check.
        banner(null, "slot_banner_image").load();
        assertEquals(Arrays.asList("error 1001", "error 1002", "error 1000", "error 2002"), this.events);
    }

    /**
     * Every loader built here reports to the same Events, so tests read one combined ordered list.
     */
    private BannerLoader banner(UnionAdapter adapter, String slot) {
        BannerLoader loader = new BannerLoader(this.app);
        loader.adapter = adapter;
        loader.adInfo = slot(slot);
        loader.config = new ParamMap().put(101, this.pub);
        loader.listener = this.events;
        return loader;
    }

    /**
     * Turns the checked exception from JSONObject.put into an unchecked one, so callers can use
     * the helper inside plain expressions.
     */
    private static AdConfig slot(String id) {
        try {
            return new AdConfig(new JSONObject().put("id", id).put("advertiser", "union"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getDeclaredField looks only at the runtime class, so inherited fields are not found and
     * raise NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Depth-first search by identity through ViewGroup children.
     */
    private static boolean contains(View view, View target) {
        if (view == target) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), target)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Records what the SDK tells the app, in order.
     */
    static final class Events extends ArrayList<String>
            implements MediationCloseListener, MediationInterstitialListener, MediationNativeLoadListener {
        /**
         * Native results add nothing to the list; their context and assets land in these fields
         * instead.
         */
        ParamMap nativeParams;
        AdContext nativeContext;

        public void onAdLoaded(Ad ad) {
            add("loaded");
        }

        public void onAdError(Ad ad, AdError error) {
            add("error " + error.getErrorCode());
        }

        public void onAdShow(Ad ad) {
            add("show");
        }

        public void onClicked(Ad ad) {
            add("click");
        }

        public void onClosed(Ad ad) {
            add("closed");
        }

        public void onAdReady(Ad ad) {
            add("ready");
        }

        /**
         * Adds no entry to the list, so native tests see only the loaded, show and click entries
         * from the other callbacks.
         */
        public void onNativeLoaded(Ad ad, AdContext context, ParamMap params) {
            this.nativeContext = context;
            this.nativeParams = params;
        }
    }
}
