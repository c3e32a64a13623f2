/*
 * Error-path callback for the password reset request. It only clears the loading dialog so the
 * screen stops showing progress, and leaves the session and password fields unchanged.
 */
package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;
import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class ResetPasswordErrorCallback implements JsonCallback {
    final ResetPasswordActivity activity;

    ResetPasswordErrorCallback(ResetPasswordActivity resetPasswordActivity) {
        activity = resetPasswordActivity;
    }

    /**
     * The error result is not inspected; only LoadingDialog.dismiss(activity) is called.
     */
    @Override
    public void onResult(JSONObject result) {
        LoadingDialog.dismiss(activity);
    }
}
