package com.ucweb.union.ads;

/**
 * An image of a native ad: its URL with its size in pixels (0 when unknown) and its scale.
 */
public class NativeAdAssets$Image {

    private final String url;
    private final int width;
    private final int height;
    private final double scale;

    public NativeAdAssets$Image(String url) {
        this(url, 0, 0, 1.0);
    }

    public NativeAdAssets$Image(String url, int width, int height) {
        this(url, width, height, 1.0);
    }

    public NativeAdAssets$Image(String url, double scale) {
        this(url, 0, 0, scale);
    }

    private NativeAdAssets$Image(String url, int width, int height, double scale) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.scale = scale;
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

    public double getScale() {
        return this.scale;
    }

}
