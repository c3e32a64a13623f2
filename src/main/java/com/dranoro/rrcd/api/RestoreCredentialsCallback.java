/*
 * Undoes a failed loginWithAccount attempt by writing the account and password stored before it
 * back onto the UserAccount and saving them. It runs both for a refused login and for a transport
 * failure.
 */
package com.dranoro.rrcd.api;

import android.content.Context;

import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.util.AppUtils;
import org.json.JSONObject;

class RestoreCredentialsCallback implements JsonCallback
{
    private final UserAccount userAccount;
    private final String savedAccount;
    private final String savedPassword;
    private final Context context;
    final RrcdApiClient apiClient;

    RestoreCredentialsCallback(RrcdApiClient apiClient, UserAccount userAccount, String savedAccount, String savedPassword, Context context)
    {
        this.apiClient = apiClient;
        this.userAccount = userAccount;
        this.savedAccount = savedAccount;
        this.savedPassword = savedPassword;
        this.context = context;
    }

    @Override
    public void onResult(JSONObject result)
    {
        userAccount.account = savedAccount;
        userAccount.password = savedPassword;
        userAccount.save();
        // An "error" key appears in failures that JsonResponseHandler wrapped from an array body.
        // A refusal carrying only "err" is shown by LoginSuccessCallback, so it is not alerted
        // twice.
        if (result.has("error")) AppUtils.showAlert(context, AppUtils.optJsonString(result,"error"), "确定");
    }
}
