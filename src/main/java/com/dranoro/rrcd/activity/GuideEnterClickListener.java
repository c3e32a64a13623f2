/*
 * Leaves the guide screen and opens the main screen.
 */
package com.dranoro.rrcd.activity;

import android.content.Intent;
import android.view.View;

class GuideEnterClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideEnterClickListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        // Finishing after startActivity removes the guide from the back stack, so pressing back on
        // the main screen does not return to it.
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
