/*
 * Handles a login request that failed at the transport level. It shows a fixed network-error
 * alert, marks the stored account as logged out by saving loginState 0, closes the loading dialog
 * and passes the result on.
 */
package com.dranoro.rrcd.api;

import android.content.Context;

import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.log.Logger;

import org.lcsky.LoadingDialog;
import org.json.JSONObject;

class LoginErrorCallback implements JsonCallback
{
    private final Context context;
    private final JsonCallback failureCallback;
    final RrcdApiClient apiClient;

    LoginErrorCallback(RrcdApiClient apiClient, Context context, JsonCallback failureCallback)
    {
        this.apiClient = apiClient;
        this.context = context;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResult(JSONObject result)
    {
        Logger.log("login failed!!!!!!!!!!!");
        Logger.log(result);
        AppUtils.showAlert(context, "网络出错啦，请检查网络是否已连接.", "确定");
        UserAccount current = UserAccount.getCurrent();
        current.loginState = 0;
        current.save();

        LoadingDialog.dismiss(this.context);
        // failureCallback is called without a null check, so whoever builds this must supply one;
        // login's callers here pass RestoreCredentialsCallback or EmptyJsonCallback.
        if (result != null) {
            this.failureCallback.onResult(result);
        }

    }
}
