package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.util.AppUtils;
import org.a.c;
import org.lcsky.a_2;

class ResetPasswordCallback implements JsonCallback {
    final ResetPasswordActivity activity;

    ResetPasswordCallback(ResetPasswordActivity resetPasswordActivity) {
        activity = resetPasswordActivity;
    }

    /**
     * a_2.a(activity) runs first on both paths.
     */
    @Override
    public void onResult(c result) {
        a_2.a(activity);
        // Only an exact "success" status counts; any other value is shown as the failure text.
        if (AppUtils.optJsonString(result, "status").equals("success")) {
            AppUtils.showAlert(activity, "修改成功", "确定");
            activity.session.gender = activity.newPassword;
            // The session is saved only after the update on success.
            activity.session.save();
            return;
        }
        AppUtils.showAlert(activity, "修改失败 " + AppUtils.optJsonString(result, "status"), "确定");
    }
}
