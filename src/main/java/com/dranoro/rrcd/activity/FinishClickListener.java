/*
 * Closes the word screen by finishing WordShowActivity when the attached view is clicked.
 */
package com.dranoro.rrcd.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final WordShowActivity activity;

    FinishClickListener(WordShowActivity wordShowActivity) {
        this.activity = wordShowActivity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
