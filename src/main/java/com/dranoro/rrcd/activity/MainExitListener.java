/*
 * Dialog button handler that closes the dialog and then finishes the main activity, so one click
 * both dismisses and exits.
 */
package com.dranoro.rrcd.activity;

import android.content.DialogInterface;

class MainExitListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainExitListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
