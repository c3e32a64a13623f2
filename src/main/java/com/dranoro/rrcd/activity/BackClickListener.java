/*
 * Sends a click to the web view screen's onBackPressed, so the button acts like the system back
 * key.
 */
package com.dranoro.rrcd.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    BackClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
