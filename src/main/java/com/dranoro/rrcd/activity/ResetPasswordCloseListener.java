/*
 * Click handler that closes the password-reset screen by finishing its activity, whatever view was
 * clicked.
 */
package com.dranoro.rrcd.activity;

import android.view.View;

class ResetPasswordCloseListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetPasswordCloseListener(ResetPasswordActivity resetPasswordActivity) {
        activity = resetPasswordActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
