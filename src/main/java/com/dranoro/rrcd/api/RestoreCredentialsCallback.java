package com.dranoro.rrcd.api;

import android.content.Context;

import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.util.AppUtils;
import org.json.JSONObject;

class RestoreCredentialsCallback implements JsonCallback
{
    private final UserAccount userConfig;
    private final String userPhone;
    private final String password;
    private final Context context;
    final RrcdApiClient apiClient;

    RestoreCredentialsCallback(RrcdApiClient apiClient, UserAccount userAccount, String phone, String password, Context context)
    {
        this.apiClient = apiClient;
        this.userConfig = userAccount;
        this.userPhone = phone;
        this.password = password;
        this.context = context;
    }

    @Override
    public void onResult(JSONObject result)
    {
        userConfig.account = userPhone;
        userConfig.password = password;
        userConfig.save();
        AppUtils.showAlert(context, AppUtils.optJsonString(result,"error"), "确定");
    }
}
