/*
 * Checks two early exits of the loaders. Without an adapter, the interstitial and native loaders
 * report to their listener. Without a listener, none of the three loaders calls the adapter's
 * load. Errors appends each AdError into a list owned by the test instance. Adapter counts load
 * calls across all three adapter interfaces so one counter covers every loader, and its other
 * methods do nothing.
 */
package com.ucweb.union.ads.mediation.loader;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.mediation.listener.Ad;
import com.ucweb.union.ads.mediation.listener.MediationBannerAdapter;
import com.ucweb.union.ads.mediation.listener.MediationCloseListener;
import com.ucweb.union.ads.mediation.listener.MediationInterstitialAdapter;
import com.ucweb.union.ads.mediation.listener.MediationInterstitialListener;
import com.ucweb.union.ads.mediation.listener.MediationNativeAdapter;
import com.ucweb.union.ads.mediation.listener.MediationNativeLoadListener;
import com.ucweb.union.base.params.ParamMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The loaders without an adapter (the listener hears AdError.NO_ADAPTER) or without a listener (nothing
 * loads).
 */
@RunWith(RobolectricTestRunner.class)
public class LoaderBranchesTest {
    /**
     * Shared by every Errors instance, so both loaders' reports land in one list in call order.
     */
    private final List<AdError> errors = new ArrayList<>();

    @Test
    public void interstitialAndNativeLoadersWithoutAdapterReportNoAdapter() {
        InterstitialLoader interstitial = new InterstitialLoader(RuntimeEnvironment.getApplication());
        interstitial.listener = new Errors();
        // The interstitial is started with load and the native loader with run; both entry points
        // reach the no-adapter report.
        interstitial.load();
        NativeLoader nativeLoader = new NativeLoader(RuntimeEnvironment.getApplication());
        nativeLoader.listener = new Errors();
        nativeLoader.run();
        // Exactly two entries: each loader reports once and only once.
        assertEquals(Arrays.asList(AdError.NO_ADAPTER, AdError.NO_ADAPTER), this.errors);
    }

    @Test
    public void loadersWithoutListenerDoNotLoad() {
        // One adapter for all three loaders, so a single count of zero covers every one of them.
        Adapter adapter = new Adapter();
        BannerLoader banner = new BannerLoader(RuntimeEnvironment.getApplication());
        banner.adapter = adapter;
        banner.load();
        InterstitialLoader interstitial = new InterstitialLoader(RuntimeEnvironment.getApplication());
        interstitial.adapter = adapter;
        interstitial.load();
        NativeLoader nativeLoader = new NativeLoader(RuntimeEnvironment.getApplication());
        nativeLoader.adapter = adapter;
        nativeLoader.load();
        assertEquals(0, adapter.loads);
    }

    /**
     * Counts the loads it is asked for.
     */
    private static final class Adapter implements MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter {
        /**
         * Bumped by each of the three load overloads, whichever listener type the loader passes.
         */
        int loads;

        public void load(MediationCloseListener listener, Context context, AdConfig adInfo, ParamMap config) {
            this.loads++;
        }

        public void load(MediationInterstitialListener listener, Context context, AdConfig adInfo, ParamMap config) {
            this.loads++;
        }

        public void load(MediationNativeLoadListener listener, Context context, AdConfig adInfo, ParamMap config) {
            this.loads++;
        }

        public String getName() {
            return "counting";
        }

        public ViewGroup getAdView() {
            return null;
        }

        public void showInterstitial() {
        }

        public void show() {
        }

        public void registerViews(ViewGroup parent, View... views) {
        }

        public void destroy() {
        }
    }

    /**
     * Non-static so onAdError can reach the test instance's errors list.
     */
    private final class Errors implements MediationInterstitialListener, MediationNativeLoadListener {
        public void onAdError(Ad ad, AdError error) {
            errors.add(error);
        }

        public void onAdLoaded(Ad ad) {
        }

        public void onAdShow(Ad ad) {
        }

        public void onClicked(Ad ad) {
        }

        public void onAdReady(Ad ad) {
        }

        public void onNativeLoaded(Ad ad, AdContext context, ParamMap params) {
        }
    }
}
