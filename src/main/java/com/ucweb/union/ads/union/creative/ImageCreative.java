/*
 * Shows an ad whose creative is an image. The constructor makes an ImageView with a click listener
 * and starts downloading the ad's image. ImageDownloadDelegate then sets the picture and reports
 * the load when the download finishes. createView sizes the view only for half-screen ads, scaling
 * a 480x720 frame to fit within 80% of the screen.
 */
package com.ucweb.union.ads.union.creative;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.ImageDownloader;
import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.base.service.ServiceLocator;
import com.ucweb.union.ui.layout.DensityUtil;
import com.ucweb.union.ui.layout.ViewLayouter;
import com.ucweb.union.ui.screen.ScreenInfo;

public class ImageCreative extends CreativeView {
    ImageView imageView;

    public ImageCreative(AdData adData, CreativeCallback creativeCallback) {
        super(adData, creativeCallback);
        // Without an image, no view is created and the error goes to the slot at once.
        if (adData.getImage() == null) {
            creativeCallback.notifyError(new AdError(1002, "No image"));
            return;
        }
        this.imageView = new ImageView(UnionSdk.context);
        this.imageView.setOnClickListener(new ImageClickListener(creativeCallback));
        ImageDownloader.downloadImage(adData.getImage(), new ImageDownloadDelegate(this, creativeCallback));
    }

    @Override
    public final View createView() {
        switch (this.ad.getAdType()) {
            case 2: {
                int width = ServiceLocator.get(ScreenInfo.class).getScreenWidth();
                int height = ServiceLocator.get(ScreenInfo.class).getScreenHeight();
                ScreenInfo screenInfo = ServiceLocator.get(ScreenInfo.class);
                // Writes the SDK's configured orientation into the shared ScreenInfo, so later
                // readers of that object see this value too.
                screenInfo.orientation = UnionSdk.config().orientation;
                // Landscape: swap width and height
                if (screenInfo.orientation == 2) {
                    height = ServiceLocator.get(ScreenInfo.class).getScreenWidth();
                    width = ServiceLocator.get(ScreenInfo.class).getScreenHeight();
                }
                // Fit a 480x720 image into 80% of the screen, keeping its aspect ratio
                float widthScale = (float) (width * 0.8) / 480.0F;
                float scale = (float) (height * 0.8) / 720.0F;
                // Takes the smaller scale so both sides fit. For example, on a 1080x1920 screen
                // widthScale is 864/480 = 1.8 and the height scale is 1536/720 ≈ 2.13. The view
                // therefore gets DensityUtil.scale(480, 1.8) by DensityUtil.scale(720, 1.8).
                if (!(widthScale > scale)) {
                    scale = widthScale;
                }
                ViewLayouter.setLayout(this.imageView, DensityUtil.scale(480.0F, scale),
                        DensityUtil.scale(720.0F, scale), Gravity.CENTER);
                break;
            }
            // Banners and other types return the view with whatever layout it already has.
            default:
                break;
        }
        return this.imageView;
    }
}
