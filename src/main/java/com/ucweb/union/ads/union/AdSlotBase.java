package com.ucweb.union.ads.union;

import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.ads.common.status.ResponseStatus;
import com.ucweb.union.base.component.TaskRunner;
import com.ucweb.union.base.parser.ResponseParser;
import com.ucweb.union.net.LoadError;
import com.ucweb.union.net.LoadRequest;
import com.ucweb.union.net.LoadResponse;
import com.ucweb.union.net.RequestListener;
import com.ucweb.union.net.RequestLoader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A union ad slot: the advertiser entry it loads for, the listener it reports to, and the loader
 * that asks the ad server for its ads.
 */
public abstract class AdSlotBase implements AdItemCallback {
    private static final String ADS_URL = "https://ad.adnetwork.example/v1/ads";

    public final AdConfig config;
    public UnionAdListener listener;
    public final Loader loader = new Loader();
    /**
     * The banner's view group; display puts the creative into it.
     */
    public ViewGroup container;

    public AdSlotBase(AdConfig config, AdConfig adInfo) {
        this.config = config;
    }

    /**
     * The view of the loaded creative, or null.
     */
    public abstract View getView();

    /**
     * Puts the creative's view into the container and counts the impression.
     */
    public void display() {
        // Needs container to be set first; UnionRequest sets it in its constructor.
        this.container.addView(getView());
        notifyImpression();
    }

    /**
     * Asks the ad server for the slot's ads. The answer is handled on the main thread: the ads go to
     * parseAds and then loadCreative; no ad is NO_FILL, a failed request NETWORK_ERROR.
     */
    public final class Loader implements RequestListener {
        public void load() {
            // The slot's "id" from its config goes in as the "slot" query parameter, for example
            // ads?slot=42.
            String url = Uri.parse(UnionSdk.config().server("ads", ADS_URL)).buildUpon()
                    .appendQueryParameter("slot", config.getString("id")).build().toString();
            new RequestLoader().load(LoadRequest.builder().url(url).build()).enqueue(this);
        }

        @Override
        public void onResponse(LoadRequest request, LoadResponse response) {
            // An HTTP failure takes the same path as a network error, not the path of an empty
            // answer.
            if (!response.isSuccessful()) {
                post(null);
                return;
            }
            Pair<ResponseStatus, JSONObject> result = UnionSdk.parseResponse(response.body.string(), new ResponseParser());
            JSONArray ads = result.second.optJSONArray("ads");
            // A response without an "ads" array becomes an empty array, so it ends in NO_FILL
            // rather than NETWORK_ERROR.
            post(ads != null ? ads : new JSONArray());
        }

        @Override
        public void onError(LoadRequest request, LoadError error) {
            post(null);
        }

        /**
         * A null array is a failed request.
         */
        private void post(final JSONArray ads) {
            // The request's callbacks may come on any thread; the slot's steps and its listener
            // run only on the main thread.
            TaskRunner.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // Null and empty differ here: null is NETWORK_ERROR, an empty or adless array
                    // is NO_FILL.
                    if (ads == null) {
                        notifyError(AdError.NETWORK_ERROR);
                    } else if (parseAds(ads)) {
                        loadCreative();
                    } else {
                        notifyError(AdError.NO_FILL);
                    }
                }
            });
        }
    }
}
