/*
 * Dialog button handler that only closes the dialog; the held activity is left running and
 * untouched.
 */
package com.dranoro.rrcd.activity;

import android.content.DialogInterface;

class MainDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDismissListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
