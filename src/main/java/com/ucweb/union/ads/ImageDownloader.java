package com.ucweb.union.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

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
    private ImageDownloader() {
    }

    public static void downloadImage(NativeAdAssets$Image image, final ImageDownloader$Delegate delegate) {
        LoadRequest request = LoadRequest.builder().url(image.getUrl()).build();
        new RequestLoader().load(request).enqueue(new RequestListener() {
            @Override
            public void onResponse(LoadRequest request, LoadResponse response) {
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

    private static void answer(final ImageDownloader$Delegate delegate, final Bitmap bitmap) {
        TaskRunner.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    delegate.onSuccess(new BitmapDrawable(AdRequest$1.context.getResources(), bitmap));
                } else {
                    delegate.onFail();
                }
            }
        });
    }
}
