package com.ucweb.union.ads;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * ImageFilter on an xhdpi screen (2 px a dp): the image nearest the asked size, within the
 * accepted range of scores [2, 3.5).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ImageFilterTest {
    private final NativeAdImage small = new NativeAdImage("s", 100, 50);
    private final NativeAdImage large = new NativeAdImage("l", 400, 200);
    private final NativeAdImage square = new NativeAdImage("q", 300, 300);

    @Before
    public void setUp() {
        // The static field outlives each test; the xhdpi density of 2 px a dp comes from this
        // Context.
        UnionSdk.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void picksTheImageNearestTheSizeInPixels() {
        List<NativeAdImage> images = Arrays.asList(this.small, this.large, this.square);
        // 200x100 dp is 400x200 px at density 2, exactly the large image.
        assertSame(this.large, ImageFilter.filter(images, 200, 100));
    }

    @Test
    public void fallsBackToTheSizeInDpWhenNoImageFitsThePixels() {
        // 75x50 dp is 150x100 px: small scores 3 + 1.33 there, and 1.33 + 1.33 at 75x50.
        assertSame(this.small, ImageFilter.filter(Arrays.asList(this.small), 75, 50));
    }

    @Test
    public void rejectsImagesOutOfRangeAndEmptyRequests() {
        // 200x100 px against 300x300: 4.5 + 2 = 6.5; at 100x50: 18 + 2 = 20.
        assertNull(ImageFilter.filter(Arrays.asList(this.square), 100, 50));
        // A zero dimension gives null, as does a null list.
        assertNull(ImageFilter.filter(Arrays.asList(this.small), 0, 50));
        assertNull(ImageFilter.filter(null, 100, 50));
    }
}
