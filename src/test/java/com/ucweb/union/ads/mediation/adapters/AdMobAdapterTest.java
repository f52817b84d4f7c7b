/*
 * Runs AdMobAdapter through BannerLoader, InterstitialLoader and NativeLoader and checks the order
 * of callbacks each load produces, the request and views built on Google Mobile Ads classes, and
 * how load failures map to SDK error codes. The load helper wires a fresh adapter into the
 * loader's fields and runs it, and TestSdk.idle drains pending work before events are read.
 * RequestRecorder shadows AdView.loadAd to capture the AdRequest, then calls the real method so
 * the load still goes ahead. All callbacks from every load land in one Recorder.
 */
package com.ucweb.union.ads.mediation.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.ucweb.union.TestSdk;
import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.NativeAdImage;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.mediation.listener.Ad;
import com.ucweb.union.ads.mediation.listener.MediationCloseListener;
import com.ucweb.union.ads.mediation.listener.MediationInterstitialListener;
import com.ucweb.union.ads.mediation.listener.MediationNativeLoadListener;
import com.ucweb.union.ads.mediation.loader.AdContext;
import com.ucweb.union.ads.mediation.loader.BannerLoader;
import com.ucweb.union.ads.mediation.loader.InterstitialLoader;
import com.ucweb.union.ads.mediation.loader.NativeLoader;
import com.ucweb.union.base.params.ParamMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * AdMobAdapter's banner, interstitial and native loads through the SDK's loaders, on the stand-in ad API.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdMobAdapterTest.RequestRecorder.class)
public class AdMobAdapterTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private final Recorder recorder = new Recorder();

    /**
     * Random per test instance so receives() matches only this test's ad_receive lines.
     */
    private final String pub = "pub-" + UUID.randomUUID();

    @Before
    public void setUp() throws Exception {
        TestSdk.start();
    }

    @Test
    public void bannerLoadsOnceAndReportsOpenAndClose() throws Exception {
        AdMobAdapter adapter = load(new BannerLoader(app), "ca-app-pub-test/banner");
        TestSdk.idle();
        // A banner reports show right after loaded, with no separate show call.
        assertEquals(Arrays.asList("loaded", "show"), recorder.events);
        AdView view = (AdView) adapter.getAdView();
        assertEquals("ca-app-pub-test/banner", view.getAdUnitId());
        // The emulator id comes first, followed by the device id that load puts under key 102 of
        // the config.
        assertEquals(Arrays.asList(AdRequest.DEVICE_ID_EMULATOR, "device-1"), RequestRecorder.request.getTestDeviceIds());

        // The adapter's listener is read from AdView's private adListener field so the test can
        // fire ad-side callbacks directly; opened maps to click and closed to closed.
        AdListener listener = ReflectionHelpers.getField(view, "adListener");
        listener.onAdOpened();
        listener.onAdClosed();
        assertEquals(Arrays.asList("loaded", "show", "click", "closed"), recorder.events);
    }

    @Test
    public void interstitialShowsAndItsCloseMakesItReady() throws Exception {
        AdMobAdapter adapter = load(new InterstitialLoader(app), "ca-app-pub-test/interstitial");
        TestSdk.idle();
        // An interstitial reports only loaded until showInterstitial is called; after that it
        // reports show, then ready once work is drained.
        assertEquals(Arrays.asList("loaded"), recorder.events);
        adapter.showInterstitial();
        TestSdk.idle();
        assertEquals(Arrays.asList("loaded", "show", "ready"), recorder.events);
    }

    @Test
    public void nativeHandsTheAdsAssetsAndRegistersViews() throws Exception {
        AdMobAdapter adapter = load(new NativeLoader(app), "ca-app-pub-test/native");
        TestSdk.idle();
        assertEquals(Arrays.asList("loaded", "native"), recorder.events);
        // Waits for the first matching ad_receive line; settle then lets any extra lines land, so
        // the later count of exactly one is meaningful.
        TestSdk.await(() -> receives() > 0);
        TestSdk.settle();
        assertEquals(1, receives());
        // The native callback hands back the same loader that load set as the adapter's context.
        assertSame(adapter.context, recorder.adContext);
        ParamMap assets = recorder.assets;
        assertEquals("Stand-in App", assets.get(100, null));
        assertEquals("A stand-in app to install", assets.get(101, null));
        assertEquals("Install", assets.get(102, null));
        assertEquals(4.5, assets.get(104, null));
        assertEquals("Free", assets.get(105, null));
        assertEquals("http://127.0.0.1/img/icon.png", ((NativeAdImage) assets.get(201, null)).getUrl());
        List<?> images = (List<?>) assets.get(301, null);
        assertEquals(2, images.size());
        assertEquals("http://127.0.0.1/img/main2.png", ((NativeAdImage) images.get(1)).getUrl());

        // Six views are passed, but only the first five are checked, against the install view's
        // icon, image, headline, body and call-to-action slots in that order.
        View[] views = new View[6];
        for (int i = 0; i < views.length; i++) {
            views[i] = new View(app);
        }
        FrameLayout container = new FrameLayout(app);
        adapter.registerViews(container, views);
        // registerViews adds a NativeAppInstallAdView as the container's first child and binds the
        // native ad to it.
        NativeAppInstallAdView installView = ReflectionHelpers.getField(adapter, "nativeView");
        assertSame(installView, container.getChildAt(0));
        assertNotNull(ReflectionHelpers.getField(installView, "nativeAd"));
        assertEquals(Arrays.asList(views).subList(0, 5), Arrays.asList(installView.getIconView(), installView.getImageView(),
                installView.getHeadlineView(), installView.getBodyView(), installView.getCallToActionView()));
    }

    @Test
    public void emptyAdUnitIdFailsAndFailureCodesMap() throws Exception {
        // Only the banner adapter is kept, because its AdView's listener is used below to feed
        // failure codes.
        AdMobAdapter adapter = load(new BannerLoader(app), "");
        load(new InterstitialLoader(app), "");
        load(new NativeLoader(app), "");
        TestSdk.idle();
        // Each kind of load reports 2001 for an empty ad unit id.
        assertEquals(Arrays.asList("error 2001", "error 2001", "error 2001"), recorder.events);

        AdListener listener = ReflectionHelpers.getField(adapter.getAdView(), "adListener");
        // Failure code 2 yields 1000 and 3 yields 1001; these follow the three 2001 errors at
        // indexes 3 and 4.
        listener.onAdFailedToLoad(2);
        listener.onAdFailedToLoad(3);
        assertEquals(Arrays.asList("error 1000", "error 1001"), recorder.events.subList(3, 5));
    }

    /** Runs the loader with a fresh adapter for the ad unit id, the test's publisher and device, and the recorder. */
    private AdMobAdapter load(AdContext loader, String adUnitId) throws Exception {
        // A fresh adapter per load keeps view and listener state from one load out of the next;
        // its context is the loader, which the native test compares against.
        AdMobAdapter adapter = new AdMobAdapter();
        adapter.context = loader;
        AdConfig adInfo = new AdConfig(new JSONObject().put("id", adUnitId).put("advertiser", "admob"));
        ParamMap config = new ParamMap().put(101, this.pub).put(102, "device-1");
        // Each loader type has its own fields, so the loader is matched by type before they are
        // set; an AdContext of any other type is run without them.
        if (loader instanceof BannerLoader banner) {
            banner.adapter = adapter;
            banner.adInfo = adInfo;
            banner.config = config;
            banner.listener = this.recorder;
        } else if (loader instanceof InterstitialLoader interstitial) {
            interstitial.adapter = adapter;
            interstitial.adInfo = adInfo;
            interstitial.config = config;
            interstitial.listener = this.recorder;
        } else if (loader instanceof NativeLoader nativeLoader) {
            nativeLoader.adapter = adapter;
            nativeLoader.adInfo = adInfo;
            nativeLoader.config = config;
            nativeLoader.listener = this.recorder;
        }
        // Starts the load; callers drain queued work with TestSdk.idle before checking events.
        loader.run();
        return adapter;
    }

    /** The business log's ad_receive lines of the test's publisher. */
    private long receives() {
        // Counts ECBMD log lines with the quoted ad_receive event that also carry this test's
        // publisher id.
        return TestSdk.logged("ECBMD", "\"ad_receive\"").stream().filter(line -> line.contains(this.pub)).count();
    }

    /** Keeps the request of the last banner load, then loads as the stand-in does. */
    @Implements(AdView.class)
    public static class RequestRecorder extends ShadowViewGroup {

        /**
         * Static so tests can read it after loading; each banner load overwrites it, so it holds
         * only the latest request.
         */
        static AdRequest request;

        @RealObject
        private AdView realView;

        @Implementation
        protected void loadAd(AdRequest request) {
            RequestRecorder.request = request;
            // Calls AdView's own loadAd through a @Direct reflector, bypassing this shadow, so the
            // real load still runs after the request is recorded.
            Reflector.reflector(AdViewReflector.class, this.realView).loadAd(request);
        }
    }

    @ForType(AdView.class)
    interface AdViewReflector {

        @Direct
        void loadAd(AdRequest request);
    }

    /** Keeps the callbacks of every kind of load, in order. */
    private static final class Recorder implements MediationCloseListener, MediationInterstitialListener, MediationNativeLoadListener {

        /**
         * One list for all load kinds, so tests can assert order across different callbacks.
         */
        final List<String> events = new ArrayList<>();

        AdContext adContext;

        ParamMap assets;

        @Override
        public void onAdLoaded(Ad ad) {
            this.events.add("loaded");
        }

        @Override
        public void onAdError(Ad ad, AdError error) {
            this.events.add("error " + error.getErrorCode());
        }

        @Override
        public void onAdShow(Ad ad) {
            this.events.add("show");
        }

        @Override
        public void onClicked(Ad ad) {
            this.events.add("click");
        }

        @Override
        public void onClosed(Ad ad) {
            this.events.add("closed");
        }

        @Override
        public void onAdReady(Ad ad) {
            this.events.add("ready");
        }

        @Override
        public void onNativeLoaded(Ad ad, AdContext adContext, ParamMap assets) {
            this.events.add("native");
            this.adContext = adContext;
            this.assets = assets;
        }
    }
}
