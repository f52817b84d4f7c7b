/*
 * Base for parsed ad data. It keeps fields in a ParamMap keyed by numbers and offers factories for
 * AdData and NativeAdData. It also provides the click URL (key 2001) and beacon URL list (key
 * 2002) that both subclasses fill.
 */
package com.ucweb.union.ads.union.creative;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ucweb.union.base.params.ParamMap;

public class AdDataBase {
    protected final ParamMap props = new ParamMap();

    protected AdDataBase() {
    }

    public static AdData parseAdData(JSONObject json) {
        return new AdData(json);
    }

    /**
     * Returns an empty list for a null array. An element that getString cannot read is logged and
     * skipped, so the list can be shorter than the array.
     */
    protected static List parseStringList(JSONArray array) {
        List list = new ArrayList();
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                try {
                    list.add(array.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    public static NativeAdData parseNativeAdData(JSONObject json) {
        return new NativeAdData(json);
    }

    public final String getClickUrl() {
        return (String) this.props.get(2001, null);
    }

    public final List getBeaconUrls() {
        return (List) this.props.get(2002, null);
    }
}
