/*
 * Dismisses the dialog when the cancel button of the login prompt is pressed.
 */
package com.dranoro.rrcd.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
