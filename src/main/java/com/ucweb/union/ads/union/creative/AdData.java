/*
 * Holds the creative of a single ad parsed from one JSON object. The constructor copies the fields
 * into the inherited ParamMap under numeric keys, and the getters read them back. The ad type and
 * creative type strings are turned into the codes that AdSlot and the creative views switch on.
 */
package com.ucweb.union.ads.union.creative;

import com.ucweb.union.ads.NativeAdImage;

import org.json.JSONObject;

public final class AdData extends AdDataBase {
    /**
     * A missing field becomes an empty string through optString, so the image object is made even
     * when no URL is given.
     */
    AdData(JSONObject json) {
        this.props.put(3006, json.optString("ad_type"));
        this.props.put(2001, json.optString("click_url"));
        this.props.put(2002, parseStringList(json.optJSONArray("beacon_urls")));
        this.props.put(3004, json.optString("content"));
        this.props.put(3005, json.optString("creative_type"));
        this.props.put(3003, json.optString("campaign_id"));
        NativeAdImage image = new NativeAdImage(json.optString("img_url"));
        this.props.put(3001, image);
    }

    /**
     * Maps "banner" to 1 and "half_screen" to 2; any other value gives -1, and the creative views
     * then apply no type-specific style or layout.
     */
    public final int getAdType() {
        int i;
        String type = (String) this.props.get(3006, null);
        switch (type) {
            case "banner":
                i = 1;
                break;
            case "half_screen":
                i = 2;
                break;
            default:
                i = -1;
                break;
        }
        return i;
    }

    public final NativeAdImage getImage() {
        return (NativeAdImage) this.props.get(3001, null);
    }

    public final String getCampaignId() {
        return (String) this.props.get(3003, null);
    }

    /**
     * Maps "image" to 1 and "html" to 2, which AdSlot.loadCreative turns into an ImageCreative or
     * an HtmlCreative; any other value gives -1, and the slot reports an error.
     */
    public final int getCreativeType() {
        int i;
        String type = (String) this.props.get(3005, null);
        switch (type) {
            case "image":
                i = 1;
                break;
            case "html":
                i = 2;
                break;
            default:
                i = -1;
                break;
        }
        return i;
    }

    public final String getContent() {
        return (String) this.props.get(3004, null);
    }
}
