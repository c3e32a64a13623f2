package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.util.AppUtils;
import org.a.c;
import org.lcsky.a_2;

class RegisterCallback implements JsonCallback {
    final SignInActivity activity;

    RegisterCallback(SignInActivity signInActivity) {
        activity = signInActivity;
    }

    /**
     * The response is logged before anything else, and a_2.a runs on both paths.
     */
    @Override
    public void onResult(c result) {
        Logger.log(result);
        a_2.a(activity.context);
        // Only the presence of an "err" key decides failure; its text is shown to the user.
        if (result.g("err")) {
            AppUtils.showAlert(activity.context, AppUtils.optJsonString(result, "err"), "确定");
        } else {
            UserAccount account = UserAccount.getCurrent();
            account.birthday = activity.registerEmail;
            account.userName = activity.registerNickname;
            account.gender = activity.registerPassword;
            account.email = activity.registerEmail;
            account.avatar = AppUtils.optJsonString(result, "pwd");
            account.token = AppUtils.optJsonString(result, "headpic");
            // The account is saved before the dialog appears, so the dialog's action sees the
            // stored values.
            account.save();

            AppUtils.showAlert(activity.context, "注册成功，请登录吧！", "登录", new RegisterDialogListener(this));
        }
    }
}
