/*
 * Fades a loaded image into its view the first time each URL completes, and remembers URLs in a
 * static list shared by all instances.
 */
package com.dranoro.rrcd.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dranoro.rrcd.log.Logger;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    /**
     * Wrapped as a synchronized list; entries are never removed, so it grows by one for each
     * distinct URL.
     */
    public static final List loadedUrls;

    static {
        loadedUrls = Collections.synchronizedList(new LinkedList());
    }

    // fades an image in only the first time its URL is shown
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap is ignored, and the view must be an ImageView because it is cast to one.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            if (!loadedUrls.contains(imageUri)) {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                loadedUrls.add(imageUri);
                Logger.info("===> loading " + imageUri);
            }
        }
    }
}
