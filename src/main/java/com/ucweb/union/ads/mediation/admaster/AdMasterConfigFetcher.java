/*
 * Fetches the mediation advertiser list for one publisher from a config server and stores it for
 * later parsing. buildRequest assembles a JSON POST body from device and app info, the publisher
 * id and a time-stamped checksum. parseResponse checks the reply status, saves the advertisers
 * array through AdvertiserConfigParser under the publisher id, and records the server's expiry.
 * expireMillis is written only by a successful parseResponse and read by getExpireTime.
 */
package com.ucweb.union.ads.mediation.admaster;

import android.net.Uri;
import android.util.Pair;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.AdRequestHelper;
import com.ucweb.union.ads.common.RequestBuilder;
import com.ucweb.union.ads.common.requests.AdRequest;
import com.ucweb.union.ads.common.status.ResponseStatus;
import com.ucweb.union.ads.mediation.admaster.config.AdvertiserConfigParser;
import com.ucweb.union.base.parser.ResponseParser;
import com.ucweb.union.base.service.ServiceLocator;
import com.ucweb.union.base.util.StringUtils;
import com.ucweb.union.net.ByteArrayBody;
import com.ucweb.union.net.LoadError;
import com.ucweb.union.net.LoadRequest;
import com.ucweb.union.net.LoadResponse;
import com.ucweb.union.net.MediaType;

import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdMasterConfigFetcher implements AdRequest
{
    private static final String FETCH_CONFIG_URL = "https://config.adnetwork.example/mediation/v2/fetch_config";

    private static final String TAG = "AdMasterMediation";

    /**
     * Zero until a successful parse, so getExpireTime returns its one-hour fallback before then.
     */
    private long expireMillis;

    private final String mediationName;

    private final String publisherId;

    public AdMasterConfigFetcher(String publisherId)
    {
        this.publisherId = publisherId;
        // Derived once: publisher id "abc" gives "med_abc".
        mediationName = "med_" + publisherId;
    }

    @Override
    public final LoadRequest buildRequest()
    {
        JSONObject jsonPost = new JSONObject();
        try
        {
            RequestBuilder requestBuilder = AdRequestHelper.newRequestBuilder();
            requestBuilder.params.put(107, UnionSdk.generateUserHash());
            JSONObject info = requestBuilder
                                    .withDevice()
                                    .withApp()
                                    .withNetwork()
                                    .withLocale()
                                    .withSession()
                                    .build();
            info.put("type", 1);
            jsonPost.put("info", info);
            jsonPost.put("pub", publisherId);

            String vno = String.valueOf(System.currentTimeMillis());
            // vno is also sent as-is in the body next to chk, so both come from the same timestamp
            // string.
            String checksumInput = vno + publisherId + "CHECKSUM_SALT_PLACEHOLDER";
            String digest = UnionSdk.digestMd5(checksumInput);
            // Only the characters from index 24 on are kept; a digest shorter than 24 characters
            // throws here, the catch below swallows it, and the body goes out without vno and chk.
            digest = digest.substring(24);

            jsonPost.put("vno", vno);
            jsonPost.put("chk", digest);
        }
        catch (Exception e)
        {
            // the body goes with the fields put so far
        }

        Uri.Builder builder = Uri.parse(UnionSdk.config().server("fetch_config", FETCH_CONFIG_URL))
                                    .buildUpon();

        String url = builder.build().toString();
        UnionSdk.log(TAG, "Request[%s][%s]", publisherId, url);

        LoadRequest.Builder requestBuilder = LoadRequest.builder();
        MediaType contentType = MediaType.parse("application/json");
        String content = jsonPost.toString();

        // Use the charset declared by the media type, falling back to UTF-8
        Charset charset = StringUtils.UTF_8;
        if (contentType != null)
        {
            if (contentType.charset != null)
            {
                // An unsupported or illegal charset name throws here, and nothing in this method
                // catches it.
                charset = Charset.forName(contentType.charset);
            }
            else
            {
                charset = null;
            }
            // Reached when the parsed type names no charset; re-parsing with charset=utf-8
            // appended keeps the media type in line with the UTF-8 encoding used for the bytes.
            if (charset == null)
            {
                charset = StringUtils.UTF_8;
                contentType = MediaType.parse(contentType + "; charset=utf-8");
            }
        }

        byte[] bytes = content.getBytes(charset);
        int length = bytes.length;
        if (bytes == null)
        {
            throw new NullPointerException("content == null");
        }
        UnionSdk.checkOffsetAndCount(bytes.length, 0L, length);

        return requestBuilder
                .method("POST", new ByteArrayBody(contentType, length, bytes))
                .url(url)
                .build();
    }

    @Override
    public final long getExpireTime()
    {
        // A positive value from the last successful parse wins; otherwise one hour, 60 * 60 * 1000
        // = 3,600,000 ms.
        if (expireMillis > 0) return expireMillis;
        return 60 * 60 * 1000;
    }

    @Override
    public final String getMediationName()
    {
        return mediationName;
    }

    @Override
    public final String getPublisherId()
    {
        return publisherId;
    }

    @Override
    public final boolean parseResponse(LoadResponse response)
    {
        // A null or unsuccessful response is rejected before the body is read.
        if (response == null || !response.isSuccessful())
        {
            return false;
        }

        try
        {
            String content = response.body.string();
            // The reply is split into a status and a data object; any exception from reading or
            // parsing, including a null data object used below, lands in the catch and returns
            // false.
            Pair<ResponseStatus, JSONObject> result = UnionSdk.parseResponse(content, new ResponseParser());
            ResponseStatus status = result.first;
            if (!ResponseStatus.SUCCESS.equals(status))
            {
                UnionSdk.log
                    (
                        TAG, "Response error [%s][%d][%s]",
                        publisherId, status.code, status.message
                    );
                return false;
            }

            UnionSdk.log(TAG, "Response[%s][%s]", publisherId, content);

            JSONObject data = result.second;
            JSONArray advertisers = data.optJSONArray("advertisers");
            // Only an advertisers array counts as success; a missing key or a non-array value
            // returns false without saving or changing the expiry.
            if (advertisers != null)
            {
                AdvertiserConfigParser parser = ServiceLocator.get(AdvertiserConfigParser.class);

                // Stored as the array's JSON text under the publisher id, the key parseAdvertisers
                // later reads it back by.
                parser.save(publisherId, advertisers.toString());
            }
            else
            {
                return false;
            }

            // Set only after saving; with no "expire" field it becomes 12960000, and a value of
            // zero or less makes getExpireTime fall back to one hour.
            expireMillis = data.optLong("expire", 12960000L);

            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    @Override
    public final void onRequestError(LoadRequest request, LoadError error)
    {
    }
}
