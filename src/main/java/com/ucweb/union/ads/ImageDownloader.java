/*
 * Fetches the image's URL through RequestLoader and, inside the loader's callback, decodes the
 * body into a Bitmap. It then posts the outcome to the main thread, where the delegate gets either
 * a BitmapDrawable or onFail.
 */
package com.ucweb.union.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ucweb.union.base.component.TaskRunner;
import com.ucweb.union.net.LoadError;
import com.ucweb.union.net.LoadRequest;
import com.ucweb.union.net.LoadResponse;
import com.ucweb.union.net.RequestListener;
import com.ucweb.union.net.RequestLoader;

/**
 * Downloads and decodes an image off the main thread; the delegate hears the result on the main
 * thread.
 */
public final class ImageDownloader {
    /**
     * Hears the result of an ImageDownloader download, on the main thread.
     */
    public interface Delegate {
        void onSuccess(Drawable drawable);

        void onFail();
    }

    private ImageDownloader() {
    }

    public static void downloadImage(NativeAdImage image, final Delegate delegate) {
        LoadRequest request = LoadRequest.builder().url(image.getUrl()).build();
        new RequestLoader().load(request).enqueue(new RequestListener() {
            @Override
            public void onResponse(LoadRequest request, LoadResponse response) {
                // A non-successful response is treated like a failed request: no bytes, so no
                // bitmap and onFail. decodeByteArray returns null on undecodable data, which also
                // ends in onFail.
                byte[] bytes = response.isSuccessful() ? response.body.bytes() : null;
                Bitmap bitmap = bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                answer(delegate, bitmap);
            }

            @Override
            public void onError(LoadRequest request, LoadError error) {
                answer(delegate, null);
            }
        });
    }

    /**
     * Called once per download from either callback. The drawable uses UnionSdk.context's
     * resources, so init must have run first.
     */
    private static void answer(final Delegate delegate, final Bitmap bitmap) {
        TaskRunner.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    delegate.onSuccess(new BitmapDrawable(UnionSdk.context.getResources(), bitmap));
                } else {
                    delegate.onFail();
                }
            }
        });
    }
}
