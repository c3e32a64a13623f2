/*
 * Handles the password-change reply. A status of "success" shows a success alert and stores the
 * new password in the session; any other status is appended to a failure message.
 */
package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.util.AppUtils;
import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class ResetPasswordCallback implements JsonCallback {
    final ResetPasswordActivity activity;

    ResetPasswordCallback(ResetPasswordActivity resetPasswordActivity) {
        activity = resetPasswordActivity;
    }

    /**
     * LoadingDialog.dismiss(activity) runs first on both paths.
     */
    @Override
    public void onResult(JSONObject result) {
        LoadingDialog.dismiss(activity);
        if (AppUtils.optJsonString(result, "status").equals("success")) {
            AppUtils.showAlert(activity, "修改成功", "确定");
            // The session keeps the old password unless the server reports success.
            activity.session.password = activity.newPassword;
            activity.session.save();
            return;
        }
        AppUtils.showAlert(activity, "修改失败 " + AppUtils.optJsonString(result, "status"), "确定");
    }
}
