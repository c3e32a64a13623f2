package com.dranoro.rrcd.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.util.AppUtils;

public class RrcdApiClient extends ApiClient {

    private volatile static RrcdApiClient instance;
    private static String HOST = "api.backend.example";

    public static RrcdApiClient getInstance() {
        if (instance == null) {
            synchronized (RrcdApiClient.class) {
                if (instance == null) {
                    instance = new RrcdApiClient();
                }
            }
        }
        return instance;
    }


    @Override
    public String buildUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://") ? url : System.getProperty("rrcd.api.base", "http://www.wordsite.example/rr/") + url;
    }


    @Override
    public void login(JsonCallback paramJsonHandler1, JsonCallback paramJsonHandler2, Context context, boolean paramBoolean) {
        UserAccount current = UserAccount.getCurrent();
        RequestParams requestParams = new RequestParams();

        if (current.account != null && current.password != null && !current.password.equals("")) {
            requestParams.put("email", current.account);
            requestParams.put("pwd", current.password);
        }

        if (!requestParams.toString().equals("")) {
            RrcdApiClient.getInstance().postParams(ApiEndpoints.getLoginPath(), requestParams, new LoginSuccessCallback(this, context, paramJsonHandler1, paramJsonHandler2), new LoginErrorCallback(this, context, paramJsonHandler2));
        }

    }

    public void loginWithAccount(String paramString1, String paramString2, JsonCallback paramJsonHandler, Context context) {
        UserAccount current = UserAccount.getCurrent();

        String str1 = current.account;
        String str2 = current.password;

        current.account = paramString1;
        current.password = paramString2;

        if (current.account.length() == 0) AppUtils.showAlert(context, "手机／账号／邮箱 是必填的", "确定");
        else if (current.password.length() == 0) AppUtils.showAlert(context, "密码是必填的", "确定");
        else {
            current.save();

            login(paramJsonHandler, new RestoreCredentialsCallback(this, current, str1, str2, context), context, true);
        }
    }
}
