/*
 * Click handler that closes the word screen by finishing its activity, whatever view was clicked.
 */
package com.dranoro.rrcd.activity;

import android.view.View;

class MyWordCloseListener implements View.OnClickListener {
    final MyWordActivity activity;

    MyWordCloseListener(MyWordActivity myWordActivity) {
        activity = myWordActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
