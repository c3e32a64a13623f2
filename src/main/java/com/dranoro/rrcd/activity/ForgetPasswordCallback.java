/*
 * Handles the password reset response by closing the loading dialog, logging the raw JSON and
 * showing the server's "inf" text in an alert with a confirm button.
 */
package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.log.Logger;
import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class ForgetPasswordCallback implements JsonCallback {
    final ForgetPasswordActivity activity;

    ForgetPasswordCallback(ForgetPasswordActivity forgetPasswordActivity) {
        this.activity = forgetPasswordActivity;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        LoadingDialog.dismiss(this.activity);
        Logger.log(jsonObject.toString());
        // Whichever branch runs, the user sees the same server-supplied "inf" text, so "status"
        // does not change the message.
        if (AppUtils.optJsonString(jsonObject, "status").equals("success")) {
            AppUtils.showAlert(this.activity, AppUtils.optJsonString(jsonObject, "inf"), "确定");
        } else {
            AppUtils.showAlert(this.activity, AppUtils.optJsonString(jsonObject, "inf"), "确定");
        }
    }
}
