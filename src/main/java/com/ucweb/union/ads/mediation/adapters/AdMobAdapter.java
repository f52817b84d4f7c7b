/*
 * Adapts Google Mobile Ads banner, interstitial and native app-install ads to the mediation
 * adapter interfaces. Each load overload builds an AdRequest, adding the emulator and a test
 * device when option 102 holds a non-empty string. It then creates its SDK object, installs an
 * AdListener that turns SDK callbacks into mediation callbacks, and starts the request. The SDK
 * objects stay in fields so that getAdView, showInterstitial and registerViews can use them later,
 * which assumes the matching load ran first. Native loading needs the public context field set
 * beforehand, and registerViews binds the last loaded native ad into a NativeAppInstallAdView that
 * it creates once.
 */
package com.ucweb.union.ads.mediation.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdException;
import com.ucweb.union.ads.NativeAdImage;
import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.mediation.listener.MediationBannerAdapter;
import com.ucweb.union.ads.mediation.listener.MediationCloseListener;
import com.ucweb.union.ads.mediation.listener.MediationInterstitialAdapter;
import com.ucweb.union.ads.mediation.listener.MediationInterstitialListener;
import com.ucweb.union.ads.mediation.listener.MediationNativeAdapter;
import com.ucweb.union.ads.mediation.listener.MediationNativeLoadListener;
import com.ucweb.union.ads.mediation.loader.AdContext;
import com.ucweb.union.base.params.ParamMap;
import com.ucweb.union.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * admob 聚合广告适配器
 */

public final class AdMobAdapter implements MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter {

    /**
     * Replaced by every banner load; getAdView returns it, and it is null before the first banner
     * load.
     */
    private AdView adView;

    /**
     * Set by the interstitial load; showInterstitial displays it only after the SDK reports it
     * loaded.
     */
    private InterstitialAd interstitialAd;

    /**
     * Native loader, rebuilt on every native load.
     */
    private AdLoader adLoader;

    /**
     * Created on the first registerViews call, added to that container once, then reused.
     */
    private NativeAppInstallAdView nativeView;

    /** The last native ad loaded; registerViews attaches it to the view. */
    private NativeAppInstallAd nativeAd;

    /**
     * Kept so showInterstitial can report onAdShow, which the SDK listener below never sends.
     */
    private MediationInterstitialListener interstitialListener;

    /** Reference to the {@link AdContext} that fetched this adapter. **/
    public AdContext context;

    @Override
    public void load(final MediationCloseListener listener, Context context, AdConfig adConfig, ParamMap options) {
        // Each call creates a fresh view, so getAdView stops returning any earlier banner view.
        adView = new AdView(context.getApplicationContext());
        AdRequest.Builder builder = new AdRequest.Builder();
        // A missing entry yields the null default, and a null or empty id adds no test devices to
        // the request.
        final String testDeviceId = (String) ParamMap.get(options, 102, null);
        if (!StringUtils.isEmpty(testDeviceId)) {
            builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(testDeviceId);
        }

        AdRequest adRequest = builder.build();
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adConfig.getString("id"));
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // The banner reports an opened ad as a click.
                listener.onClicked(AdMobAdapter.this);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listener.onClosed(AdMobAdapter.this);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Loaded and shown are reported together here, because show() is empty for banners
                // and sends nothing of its own.
                listener.onAdLoaded(AdMobAdapter.this);
                listener.onAdShow(AdMobAdapter.this);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdError adError = null;
                // Example: code 2 maps to NETWORK_ERROR, code 3 to NO_FILL, and any other code,
                // such as 0, to INTERNAL_ERROR; the same mapping appears in all three loads.
                switch (errorCode) {
                    case 2:
                        adError = AdError.NETWORK_ERROR;
                        break;

                    case 3:
                        adError = AdError.NO_FILL;
                        break;

                    default:
                        adError = AdError.INTERNAL_ERROR;
                        break;
                }
                listener.onAdError(AdMobAdapter.this, adError);
            }

        });
        // One load, sent after the listener is set so its callbacks reach the listener above.
        adView.loadAd(adRequest);
    }

    /**
     * Empty for banners: display and reporting happen in the load listener.
     */
    @Override
    public void show() {
    }

    /**
     * Releases nothing; the views and SDK objects stay in their fields.
     */
    @Override
    public void destroy() {
    }

    @Override
    public String getName() {
        return "admob";
    }

    @Override
    public void load(final MediationInterstitialListener listener, Context context, AdConfig adConfig, ParamMap options) {
        interstitialAd = new InterstitialAd(context.getApplicationContext());
        AdRequest.Builder builder = new AdRequest.Builder();
        // Same test-device handling as the banner load.
        final String testDeviceId = (String) ParamMap.get(options, 102, null);
        if (!StringUtils.isEmpty(testDeviceId)) {
            builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(testDeviceId);
        }

        AdRequest adRequest = builder.build();
        interstitialAd.setAdUnitId(adConfig.getString("id"));
        // Stored before loading begins, so showInterstitial can reach the listener once the ad is
        // ready.
        interstitialListener = listener;
        interstitialAd.setAdListener(new AdListener() {
            // Opening reports nothing here; showInterstitial sends onAdShow just before show().
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Closing the interstitial is reported as onAdReady.
                listener.onAdReady(AdMobAdapter.this);
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the application counts as the interstitial click.
                listener.onClicked(AdMobAdapter.this);
            }

            @Override
            public void onAdLoaded() {
                listener.onAdLoaded(AdMobAdapter.this);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdError adError = null;
                switch (errorCode) {
                    case 2:
                        adError = AdError.NETWORK_ERROR;
                        break;

                    case 3:
                        adError = AdError.NO_FILL;
                        break;

                    default:
                        adError = AdError.INTERNAL_ERROR;
                        break;
                }
                listener.onAdError(AdMobAdapter.this, adError);
            }
        });
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void showInterstitial() {
        // Silently does nothing if no interstitial load ran or the SDK has not finished loading;
        // onAdShow goes out before the SDK displays the ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            if (interstitialListener != null) {
                interstitialListener.onAdShow(this);
            }
            interstitialAd.show();
        }
    }

    @Override
    @SneakyThrows
    public void load(final MediationNativeLoadListener listener, Context context, AdConfig adConfig, ParamMap options) {
        // @SneakyThrows lets this checked AdException leave without a throws clause; the success
        // callback passes this.context to onNativeLoaded, so it must be set first.
        if (this.context == null) {
            throw new AdException("admob Loader is undefined, you should constructed with a loader GoogleAdapter.withLoader");
        }

        AdRequest adRequest = null;
        AdRequest.Builder builder = new AdRequest.Builder();
        final String testDeviceId = (String) ParamMap.get(options, 102, null);
        if (!StringUtils.isEmpty(testDeviceId)) {
            builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(testDeviceId);
        }

        adRequest = builder.build();
        adLoader = new AdLoader.Builder(context.getApplicationContext(), adConfig.getString("id")).forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

            @Override
            public void onAppInstallAdLoaded(final NativeAppInstallAd ad) {
                // Each loaded ad replaces the last one, and registerViews binds whichever is
                // stored when it runs.
                nativeAd = ad;
                ParamMap params = new ParamMap();
                List<NativeAd.Image> adImages;
                List images;
                java.util.Iterator iterator;
                adImages = ad.getImages();
                images = new ArrayList();
                iterator = adImages.iterator();
                // Copies each non-null image into a NativeAdImage holding its URI string and
                // scale. Example: three images with one null give a two-item list. An empty image
                // list is still stored under key 301.
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    NativeAd.Image image = (NativeAd.Image) iterator.next();
                    if (image != null) {
                        images.add(new NativeAdImage(image.getUri().toString(), image.getScale()));
                    }
                } while (true);

                params.put(301, images);

                NativeAd.Image icon = ad.getIcon();
                // Key 201 is left out of params when the ad has no icon.
                if (icon != null) {
                    params.put(201, new NativeAdImage(icon.getUri().toString(), icon.getScale()));
                }

                // toString is called directly, so a null body, headline or call to action from the
                // SDK throws NullPointerException inside this callback.
                params.put(101, ad.getBody().toString());
                params.put(100, ad.getHeadline().toString());
                params.put(102, ad.getCallToAction().toString());
                // The star rating and price go in exactly as the SDK returns them.
                params.put(104, ad.getStarRating());
                params.put(105, ad.getPrice());
                listener.onNativeLoaded(AdMobAdapter.this, AdMobAdapter.this.context, params);
            }
        } ).withAdListener(new AdListener() {

            // Handles failures only; a successful load arrives through the app-install callback
            // above.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdError adError = null;
                switch (errorCode) {
                    case 2:
                        adError = AdError.NETWORK_ERROR;
                        break;

                    case 3:
                        adError = AdError.NO_FILL;
                        break;

                    default:
                        adError = AdError.INTERNAL_ERROR;
                        break;
                }
                listener.onAdError(AdMobAdapter.this, adError);
            }
        }).build();
        adLoader.loadAd(adRequest);
    }

    @Override
    public ViewGroup getAdView() {
        // Null until a banner load has run.
        return adView;
    }

    @Override
    public void registerViews(ViewGroup nativeAdContainer, View... views) {
        // Made once, placed in the container and reused, so later calls only replace the views
        // assigned to it.
        if (nativeView == null) {
            // Built from UnionSdk.context, not from the container's context.
            nativeView = new NativeAppInstallAdView(UnionSdk.context);
            nativeAdContainer.addView(nativeView);
        }

        // Maps at most five views by position: icon, image, headline, body, call to action.
        // Example: with three views only the icon, image and headline are set, and the body and
        // call-to-action views keep any earlier assignment. Views past the fifth are ignored.
        for (int cnt = views.length > 5 ? 5 : views.length, i = 0; i < cnt; i++) {
            View view = views[i];
            switch (i) {
                case 0:
                    nativeView.setIconView(view);
                    break;
                case 1:
                    nativeView.setImageView(view);
                    break;
                case 2:
                    nativeView.setHeadlineView(view);
                    break;
                case 3:
                    nativeView.setBodyView(view);
                    break;
                case 4:
                    nativeView.setCallToActionView(view);
                    break;
            }
        }
        // The ad tracks its clicks and impressions through the view it is attached to.
        nativeView.setNativeAd(nativeAd);
    }

    /**
     * The context field is assigned separately after construction, and native loading needs it.
     */
    public AdMobAdapter() {
       
    }
}
