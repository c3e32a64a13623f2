/*
 * Closes the forgot-password screen by finishing ForgetPasswordActivity when the attached view is
 * clicked.
 */
package com.dranoro.rrcd.activity;

import android.view.View;

class ForgetPasswordCloseListener implements View.OnClickListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordCloseListener(ForgetPasswordActivity forgetPasswordActivity) {
        this.activity = forgetPasswordActivity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
