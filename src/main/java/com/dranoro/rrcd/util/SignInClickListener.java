/*
 * Confirm handler for the login prompt: dismisses the dialog, then opens SignInActivity from the
 * stored activity with an empty params object.
 */
package com.dranoro.rrcd.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.dranoro.rrcd.activity.SignInActivity;

class SignInClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    SignInClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        AppUtils.startActivityWithParams(activity, SignInActivity.class, null);
    }
}
