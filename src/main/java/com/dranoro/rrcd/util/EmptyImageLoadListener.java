package com.dranoro.rrcd.util;

import android.view.View;

/**
 * Receives progress callbacks and ignores every one.
 */
class EmptyImageLoadListener implements com.b.a.b.f.b {
    @Override
    public void a(String s, View view, int i, int i2) {
    }
}
