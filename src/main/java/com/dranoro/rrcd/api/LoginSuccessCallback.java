/*
 * Handles a login reply that arrived as a JSON object: a body with an "err" key counts as a
 * refusal, and anything else as a successful login. On success it copies the returned password
 * hash, name, email and avatar into the current UserAccount, sets loginState to 1 and saves before
 * telling the caller. This means the success callback already sees the updated stored account.
 */
package com.dranoro.rrcd.api;

import android.content.Context;

import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.log.Logger;

import org.lcsky.LoadingDialog;
import org.json.JSONObject;

class LoginSuccessCallback implements JsonCallback {
    final RrcdApiClient apiClient;
    private final Context context;
    private final JsonCallback successCallback;
    private final JsonCallback failureCallback;

    LoginSuccessCallback(RrcdApiClient apiClient, Context context, JsonCallback successCallback, JsonCallback failureCallback) {
        this.apiClient = apiClient;
        this.context = context;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResult(JSONObject result) {
        // Only the presence of "err" is tested, so a body with that key is a refusal whatever its
        // value.
        if (result.has("err")) {
            LoadingDialog.dismiss(this.context);
            // A refused login is a failure too, so the failure callback runs first: for
            // loginWithAccount it puts back the credentials saved before the try. The server's
            // text then shows alone.
            if (failureCallback != null) failureCallback.onResult(result);
            AppUtils.showAlert(context, AppUtils.optJsonString(result, "err"),
                    "确定");
        } else {
            UserAccount current = UserAccount.getCurrent();

            current.loginState = 1;
            current.passwordHash = AppUtils.optJsonString(result, "pwd");
            current.userName = AppUtils.optJsonString(result, "name");
            current.email = AppUtils.optJsonString(result, "email");
            Logger.log("--------------->email:" + current.email);

            current.avatarUrl = AppUtils.optJsonString(result, "headpic");
            current.save();

            // register the device for push messages
            if (this.context != null) {
                cn.jpush.android.b.f.a(this.context, current.uid, null);
            }

            // When handleJsonResponse started the re-login, this is a RetryingJsonCallback, and
            // the original request is sent again at this point.
            if (successCallback != null) successCallback.onResult(result);
        }
    }
}
