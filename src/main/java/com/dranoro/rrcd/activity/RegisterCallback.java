/*
 * Handles the server reply to a registration request. An "err" key shows that message in an alert.
 * Otherwise the entered credentials, plus the server-sent hash and avatar, are saved as the
 * current account and a login prompt follows.
 */
package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.util.AppUtils;
import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class RegisterCallback implements JsonCallback {
    final SignInActivity activity;

    RegisterCallback(SignInActivity signInActivity) {
        activity = signInActivity;
    }

    /**
     * The response is logged before anything else, and the loading dialog is dismissed on both paths.
     */
    @Override
    public void onResult(JSONObject result) {
        Logger.log(result);
        LoadingDialog.dismiss(activity.context);
        if (result.has("err")) {
            AppUtils.showAlert(activity.context, AppUtils.optJsonString(result, "err"), "确定");
        } else {
            // Fields of the current account are overwritten in place, and the email doubles as the
            // login account name.
            UserAccount account = UserAccount.getCurrent();
            account.email = activity.registerEmail;
            account.userName = activity.registerNickname;
            account.password = activity.registerPassword;
            account.account = activity.registerEmail;
            account.passwordHash = AppUtils.optJsonString(result, "pwd");
            account.avatarUrl = AppUtils.optJsonString(result, "headpic");
            account.save();

            // The dialog listener gets this callback, through which it reaches the activity.
            AppUtils.showAlert(activity.context, "注册成功，请登录吧！", "登录", new RegisterDialogListener(this));
        }
    }
}
