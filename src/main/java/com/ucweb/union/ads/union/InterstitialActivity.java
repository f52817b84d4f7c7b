package com.ucweb.union.ads.union;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows the InterstitialRequest named by the "interstitial_id" extra and counts its impression.
 * Closing it destroys the slot, which tells the listener onClosed.
 */
public class InterstitialActivity extends Activity {
    private InterstitialRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the id is unknown or the request was already collected, since the registry
        // holds weak references.
        InterstitialRequest request = InterstitialRequest.find(getIntent().getStringExtra("interstitial_id"));
        View view = request != null ? request.getView() : null;
        // Nothing to show: a slot that is gone or whose creative never loaded.
        if (view == null) {
            finish();
            return;
        }
        // Set only once a view exists, so an activity that finished early destroys no slot in
        // onDestroy.
        this.request = request;
        // A slot shown again after a close still has its view in the closed activity's layout.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout root = new FrameLayout(this);
        root.addView(view);
        setContentView(root);
        // Counted only after the view is set as the content.
        this.request.tracker.onShown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a close destroys the slot, not a re-creation of the activity.
        if (this.request != null && isFinishing()) {
            this.request.destroy();
        }
    }
}
