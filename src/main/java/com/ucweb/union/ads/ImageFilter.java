package com.ucweb.union.ads;

import com.ucweb.union.ui.layout.DensityUtil;

import java.util.List;

/**
 * <p/>
 * 对 Image 做筛选。
 */
public class ImageFilter {

    private static final RatioRange ratioRange = new RatioRange();

    /**
     * 尺寸相比较，如果 a > b, 则返回 a / b 的比率，否则，返回 b / a 的比率。
     * 参数不管 width 还是 height，都是这个逻辑。
     *
     * @return 如果 a > b, 则返回 a / b 的比率，否则，返回 b / a 的比率。
     */
    private static double ratio(final double a, final double b) {
        // For positive inputs the result is at least 1. For example, ratio(2, 8) = 4.
        return (a > b ? a / b : b / a);
    }

    /**
     * 基于面积比和宽高比为每张图片打分，找到分数最低的图片。
     * 最低分不在 ratioRange 的范围 [min, max) 内时返回 null。
     *
     * @param images     所有的备选图片
     * @param width      请求的宽
     * @param height     请求的高
     * @param ratioRange 分数的接受范围
     * @return 分数最低且在范围内的图片，否则为 null
     */
    private static NativeAdImage findBest(final List<NativeAdImage> images, final int width, final int height, final RatioRange ratioRange) {
        double w, h, W, H;
        double ratio, ret;
        // Images scoring 1000 or more are never chosen.
        double minRank = 1000.0D;
        NativeAdImage best = null;
        for (NativeAdImage image : images) {
            w = width;
            h = height;
            W = image.getWidth();
            H = image.getHeight();
            // Area ratio and aspect ratio are each 1 for an exact match, so the best possible
            // score is 2.
            ratio = ratio(w * h, W * H);
            ret = ratio(w / h, W / H);
            // 基于大小和宽高比对图片质量进行打分，tRank 的值越低越好
            double tRank = ratio + ret;
            // Zero sizes give NaN or infinite scores, which fail these comparisons and are
            // skipped. Example: a 100x50 request against a 200x100 image scores 4 + 1 = 5, which
            // is outside [2, 3.5) and rejected.
            if (tRank > 0.0D && tRank < minRank) {
                minRank = tRank;
                best = image;
            }
        }
        return (minRank >= ratioRange.min && minRank < ratioRange.max) ? best : null;
    }

    /**
     * 对图片列表做筛选：先用 DensityUtil 换算后的尺寸查找，找不到时再用原始尺寸查找。
     * 列表为空或宽高不为正数时返回 null。
     */
    public static NativeAdImage filter(final List images, final int width, final int height) {
        if (images == null || images.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        NativeAdImage ret;

        // 先用换算后的尺寸查找。
        ret = findBest(images, DensityUtil.dpToPx(width), DensityUtil.dpToPx(height), ratioRange);
        if (ret != null) {
            return ret;
        }

        // 换算后的尺寸找不到时，用原始尺寸再找一次。
        return findBest(images, width, height, ratioRange);
    }
}
