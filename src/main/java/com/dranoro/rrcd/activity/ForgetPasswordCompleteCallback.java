/*
 * JSON callback for ForgetPasswordActivity that only closes the loading dialog. It never reads the
 * response, so no message reaches the user.
 */
package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;
import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class ForgetPasswordCompleteCallback implements JsonCallback {
    final ForgetPasswordActivity activity;

    ForgetPasswordCompleteCallback(ForgetPasswordActivity forgetPasswordActivity) {
        this.activity = forgetPasswordActivity;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        LoadingDialog.dismiss(this.activity);
    }
}
