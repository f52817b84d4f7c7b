/*
 * Checks that AdDataBase parses ads from JSON leniently: missing fields give empty or default
 * values, malformed icon entries are skipped or left without a size, and a missing star rating
 * varies over five values.
 */
package com.ucweb.union.ads.union.creative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ucweb.union.ads.NativeAdImage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Parsing of the ad server's ads: missing fields and malformed sizes.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDataTest {
    @Test
    public void adDataWithoutFieldsGivesEmptyValuesAndUnknownTypes() {
        AdData data = AdDataBase.parseAdData(new JSONObject());
        // Bars join the fields so one assertion covers them all: an empty click URL, no beacon
        // URLs, both types -1 and an empty image URL.
        assertEquals("|0|-1|-1|", data.getClickUrl() + "|" + data.getBeaconUrls().size() + "|"
                + data.getCreativeType() + "|" + data.getAdType() + "|" + data.getImage().getUrl());
    }

    @Test
    public void nativeAdDataWithoutFieldsHasNoImagesAndDefaultCallToAction() {
        NativeAdData data = AdDataBase.parseNativeAdData(new JSONObject());
        assertNull(data.getIcons());
        assertNull(data.getBanners());
        assertEquals("||Install|0", data.getAppName() + "|" + data.getDescription() + "|"
                + data.getCallToAction() + "|" + data.getClickTracks().size());
    }

    @Test
    public void badOrMissingPixelGivesImageWithoutSize() throws Exception {
        // The bare number 7 is not an object and yields no icon, so the four entries give three
        // icons.
        NativeAdData data = AdDataBase.parseNativeAdData(new JSONObject(
                "{\"icons\": [{\"url\": \"a\", \"pixel\": \"big\"}, 7, {\"url\": \"b\"}, {\"url\": \"c\", \"pixel\": \"20x30\"}]}"));
        List icons = data.getIcons();
        assertEquals(3, icons.size());
        StringBuilder sizes = new StringBuilder();
        for (Object icon : icons) {
            NativeAdImage image = (NativeAdImage) icon;
            sizes.append(image.getUrl()).append(image.getWidth()).append('x').append(image.getHeight()).append(' ');
        }
        // A pixel of "big" or no pixel at all leaves the size 0x0, while "20x30" gives width 20
        // and height 30.
        assertEquals("a0x0 b0x0 c20x30 ", sizes.toString());
    }

    @Test
    public void ratingTakesEachOfTheFiveValues() {
        Set<Double> ratings = new HashSet<>();
        // Between them, 300 parses of an empty object should hit every one of the five half-step
        // ratings.
        for (int i = 0; i < 300; i++) {
            ratings.add(AdDataBase.parseNativeAdData(new JSONObject()).getStarRating());
        }
        assertEquals(Set.of(3.0, 3.5, 4.0, 4.5, 5.0), ratings);
    }
}
