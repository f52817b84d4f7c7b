/*
 * Reads back the advertiser list that a publisher's config fetch stored and turns it into AdConfig
 * objects, one per array entry. The cache it extends is named from "AMMD" plus the device id, and
 * its entries are keyed by publisher id.
 */
package com.ucweb.union.ads.mediation.admaster.config;

import com.ucweb.union.ads.common.amed.AdConfig;
import com.ucweb.union.base.app.AppState;
import com.ucweb.union.base.util.StringUtils;
import com.ucweb.union.filequeue.ConfigCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertiserConfigParser extends ConfigCache
{
    protected AdvertiserConfigParser()
    {
        super("AMMD" + AppState.getDeviceId());
    }

    public final List<AdConfig> parseAdvertisers(String publisherId)
    {
        String data = read(publisherId, null);
        if (StringUtils.isEmpty(data))
        {
            return null;
        }

        JSONArray advertisers = null;
        try
        {
            advertisers = new JSONArray(data);
        }
        catch (JSONException e)
        {
            // malformed data gives no config below
        }

        // Empty stored text, malformed JSON and an empty array all give null rather than an empty
        // list.
        if (advertisers == null || advertisers.length() == 0)
        {
            return null;
        }

        List<AdConfig> configs = new ArrayList<>(advertisers.length());
        for (int i = 0; i < advertisers.length(); i++)
        {
            // A non-object entry gives null here and is still wrapped, so the list is as long as
            // the array.
            JSONObject cfg = advertisers.optJSONObject(i);
            configs.add(new AdConfig(cfg));
        }

        return configs;
    }
}
