/*
 * Holds a native ad parsed from one JSON object. The constructor fills the inherited ParamMap with
 * the click URL, app name, description, beacon and click-track URL lists, icon and banner images,
 * and a star rating, and the getters read these back. Images come from arrays of objects that hold
 * a URL and an optional size, which parseImages reads.
 */
package com.ucweb.union.ads.union.creative;

import com.ucweb.union.ads.NativeAdImage;
import com.ucweb.union.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdData extends AdDataBase {
    NativeAdData(JSONObject json) {
        this.props.put(2001, json.optString("click_url", ""));
        // The rating is a random pick among the five values, not a value taken from the JSON.
        int ratingIndex = new Random().nextInt(5);
        this.props.put(4001, new double[]{3.0d, 3.5d, 4.0d, 4.5d, 5.0d}[ratingIndex]);
        this.props.put(4002, json.optString("app_name", ""));
        this.props.put(4003, json.optString("description", ""));
        // Missing arrays are stored as empty lists rather than null.
        this.props.put(2002, parseStringList(json.optJSONArray("beacons")));
        this.props.put(4004, parseStringList(json.optJSONArray("click_tracks")));
        this.props.put(4005, parseImages(json.optJSONArray("icons")));
        this.props.put(4006, parseImages(json.optJSONArray("banners")));
    }

    /**
     * Builds one NativeAdImage per object entry, with width and height when a size can be read
     * from "pixel", and with the URL alone otherwise.
     */
    private static List parseImages(JSONArray array) {
        List images = new ArrayList();
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                try {
                    JSONObject item = array.getJSONObject(i);
                    String url = item.optString("url", "");
                    String pixel = item.optString("pixel", "");
                    Matcher matcher;
                    Integer width;
                    Integer height;
                    // "pixel" is given as "<width>x<height>"
                    if (!StringUtils.isEmpty(pixel)
                            && (matcher = Pattern.compile("(\\d+)x(\\d+)").matcher(pixel)).find()) {
                        // Example: "320x50" gives width 320 and height 50. Because find accepts
                        // text around the match, "size 320x50px" gives the same result.
                        width = Integer.valueOf(matcher.group(1));
                        height = Integer.valueOf(matcher.group(2));
                    } else {
                        height = null;
                        width = null;
                    }
                    images.add(width != null && height != null
                            ? new NativeAdImage(url, width.intValue(), height.intValue())
                            : new NativeAdImage(url));
                } catch (JSONException e) {
                    // an entry that is not an object is skipped
                }
            }
        }
        return images;
    }

    /**
     * An empty list is turned into null, so a missing icon array and an empty one look the same to
     * callers.
     */
    public final List getIcons() {
        List list = (List) this.props.get(4005, null);
        return (list == null || list.isEmpty()) ? null : list;
    }

    /**
     * Applies the same rule as getIcons, returning null for a missing or empty banner list.
     */
    public final List getBanners() {
        List list = (List) this.props.get(4006, null);
        return (list == null || list.isEmpty()) ? null : list;
    }

    public final String getAppName() {
        return (String) this.props.get(4002, null);
    }

    /**
     * The constructor never stores key 4007, so data built here returns the default "Install"
     * unless something else sets it.
     */
    public final String getCallToAction() {
        return (String) this.props.get(4007, "Install");
    }

    /**
     * Unboxes the Double stored by the constructor, which is one of 3.0 to 5.0 in steps of 0.5.
     */
    public final double getStarRating() {
        return ((Double) this.props.get(4001, null)).doubleValue();
    }

    public final String getDescription() {
        return (String) this.props.get(4003, null);
    }

    public final List getClickTracks() {
        return (List) this.props.get(4004, null);
    }
}
