/*
 * Progress listener that ignores every update; displayImageWithListener passes it to the loader.
 */
package com.dranoro.rrcd.util;

import android.view.View;

class SilentImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
    }
}
