/*
 * Closes the post-registration dialog and calls restoreSavedAccount, which runs only after
 * RegisterCallback has saved the new account.
 */
package com.dranoro.rrcd.activity;

import android.content.DialogInterface;

class RegisterDialogListener implements DialogInterface.OnClickListener {
    final RegisterCallback callback;

    RegisterDialogListener(RegisterCallback registerCallback) {
        callback = registerCallback;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.activity.restoreSavedAccount();
    }
}
