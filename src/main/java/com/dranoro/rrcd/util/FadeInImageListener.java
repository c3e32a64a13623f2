package com.dranoro.rrcd.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dranoro.rrcd.common.Logger;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInImageListener extends com.b.a.b.f.c {
    /**
     * Shared by all instances for the life of the process and never trimmed. Each URL is faded at
     * most once.
     */
    public static final List loadedUrls;

    static {
        loadedUrls = Collections.synchronizedList(new LinkedList());
    }

    // fades an image in only the first time its URL is shown
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        // A failed load is not recorded, so a later successful load of the same URL still fades.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            if (!loadedUrls.contains(imageUri)) {
                com.b.a.b.c.b.a(imageView, 500);
                loadedUrls.add(imageUri);
                Logger.info("===> loading " + imageUri);
            }
        }
    }
}
