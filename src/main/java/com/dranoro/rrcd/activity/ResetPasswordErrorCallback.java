package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;
import org.a.c;
import org.lcsky.a_2;

class ResetPasswordErrorCallback implements JsonCallback {
    final ResetPasswordActivity activity;

    ResetPasswordErrorCallback(ResetPasswordActivity resetPasswordActivity) {
        activity = resetPasswordActivity;
    }

    /**
     * The error result is not inspected; only a_2.a(activity) is called.
     */
    @Override
    public void onResult(c result) {
        a_2.a(activity);
    }
}
