/*
 * Click handler set on the image view; every tap goes to the callback's onClick, which does
 * nothing until the slot has ad data.
 */
package com.ucweb.union.ads.union.creative;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {
    private CreativeCallback callback;

    ImageClickListener(CreativeCallback creativeCallback) {
        this.callback = creativeCallback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onClick();
    }
}
