package com.dranoro.rrcd.util;

import android.view.View;

/**
 * Receives progress callbacks and ignores every one.
 */
class SilentImageLoadListener implements com.b.a.b.f.b {
    @Override
    public void a(String imageUri, View view, int current, int total) {
    }
}
