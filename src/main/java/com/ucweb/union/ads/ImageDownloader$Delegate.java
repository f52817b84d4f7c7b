package com.ucweb.union.ads;

import android.graphics.drawable.Drawable;

/**
 * Hears the result of an ImageDownloader download, on the main thread.
 */
public interface ImageDownloader$Delegate {
    void onSuccess(Drawable drawable);

    void onFail();
}
