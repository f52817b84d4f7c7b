package com.ucweb.union.ui.screen;

import android.util.DisplayMetrics;

import com.ucweb.union.ads.UnionSdk;

/**
 * The screen's size in pixels as held in portrait (width the shorter side), and the orientation
 * the ads are laid out for (1 portrait, 2 landscape).
 */
public class ScreenInfo {
    public int orientation = 1;

    private ScreenInfo() {
    }

    public int getScreenWidth() {
        DisplayMetrics metrics = UnionSdk.context.getResources().getDisplayMetrics();
        // Independent of rotation: a 1920x1080 screen in landscape still reports width 1080 and
        // height 1920.
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public int getScreenHeight() {
        DisplayMetrics metrics = UnionSdk.context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }
}
