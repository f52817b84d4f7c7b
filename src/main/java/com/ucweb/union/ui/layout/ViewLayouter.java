package com.ucweb.union.ui.layout;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Gives a view a fixed size and gravity in the FrameLayout it goes into.
 */
public final class ViewLayouter {
    private ViewLayouter() {
    }

    public static void setLayout(View view, int width, int height, int gravity) {
        // Replaces any earlier layout params; gravity only takes effect under a FrameLayout
        // parent.
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height, gravity));
    }
}
