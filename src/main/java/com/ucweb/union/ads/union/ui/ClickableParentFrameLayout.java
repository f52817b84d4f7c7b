package com.ucweb.union.ads.union.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children hand their clicks to it: a click on a child (the ad's WebView) is
 * a click on this layout, so its own click listener gets it.
 */
public class ClickableParentFrameLayout extends FrameLayout {
    public ClickableParentFrameLayout(Context context) {
        super(context);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Replaces any click listener the child already had; every added child gets this one.
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs this layout's own click listener, as if the layout itself had been clicked.
                performClick();
            }
        });
    }
}
