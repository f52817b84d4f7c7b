/*
 * Holds the accepted score range for ImageFilter; an exact size and shape match scores 2.0.
 */
package com.ucweb.union.ads;

/**
 * 图片打分的接受范围 [min, max)。
 */
final class RatioRange {

    double min = 2.0D;
    double max = 3.5D;

    public RatioRange() {
    }

}
