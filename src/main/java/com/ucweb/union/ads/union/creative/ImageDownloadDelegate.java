/*
 * Receives the result of the image download that ImageCreative starts. On success it puts the
 * drawable into the creative's ImageView and tells the slot the ad has loaded; on failure it
 * reports an error with code 1000 to the slot.
 */
package com.ucweb.union.ads.union.creative;

import android.graphics.drawable.Drawable;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.ImageDownloader;

final class ImageDownloadDelegate implements ImageDownloader.Delegate {
    private CreativeCallback callback;
    private ImageCreative creative;

    ImageDownloadDelegate(ImageCreative imageCreative, CreativeCallback creativeCallback) {
        this.creative = imageCreative;
        this.callback = creativeCallback;
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        this.creative.imageView.setImageDrawable(drawable);
        this.callback.notifyLoaded();
    }

    @Override
    public final void onFail() {
        this.callback.notifyError(new AdError(1000, "Image download fail"));
    }
}
