/*
 * Progress listener that ignores every update; displayImageWithOptions passes it to the loader.
 */
package com.dranoro.rrcd.util;

import android.view.View;

class EmptyImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    @Override
    public void onProgressUpdate(String s, View view, int i, int i2) {
    }
}
