package com.ucweb.union.ads;

/**
 * An image of a native ad: its URL with its size in pixels (0 when unknown).
 */
public class NativeAdImage {

    private final String url;
    private final int width;
    private final int height;

    public NativeAdImage(String url) {
        this(url, 0, 0);
    }

    /**
     * The sizes are not checked; negative values are kept as given.
     */
    public NativeAdImage(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public NativeAdImage(String url, double scale) {
        this(url, 0, 0);
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

}
