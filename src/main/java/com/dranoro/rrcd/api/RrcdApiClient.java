/*
 * Concrete client for the app's server: a single lazily created instance resolves paths against a
 * base address and logs in with the credentials kept in UserAccount. loginWithAccount stores new
 * credentials, then calls login with a callback that restores the previous ones if the attempt
 * fails. login posts to the login endpoint and lets LoginSuccessCallback and LoginErrorCallback
 * update the stored account.
 */
package com.dranoro.rrcd.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.util.AppUtils;

public class RrcdApiClient extends ApiClient {

    private volatile static RrcdApiClient instance;
    private static String HOST = "api.backend.example";

    /**
     * Double-checked locking on the class; the volatile field makes a fully built instance visible
     * to threads that skip the lock.
     */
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
    public void login(JsonCallback successCallback, JsonCallback failureCallback, Context context, boolean paramBoolean) {
        UserAccount current = UserAccount.getCurrent();
        RequestParams requestParams = new RequestParams();

        // The credentials are added only when the account is non-null and the password is
        // non-empty. Otherwise the parameters stay empty, the check below skips the request, and
        // neither callback ever runs.
        if (current.account != null && current.password != null && !current.password.equals("")) {
            requestParams.put("email", current.account);
            requestParams.put("pwd", current.password);
        }

        if (!requestParams.toString().equals("")) {
            // Sent through postParams, so the reply goes through handleJsonResponse like any other
            // JSON request.
            RrcdApiClient.getInstance().postParams(ApiEndpoints.getLoginPath(), requestParams, new LoginSuccessCallback(this, context, successCallback, failureCallback), new LoginErrorCallback(this, context, failureCallback));
        }

    }

    public void loginWithAccount(String account, String password, JsonCallback successCallback, Context context) {
        UserAccount current = UserAccount.getCurrent();

        // Captured before being overwritten, so RestoreCredentialsCallback can put them back if
        // the login fails.
        String savedAccount = current.account;
        String savedPassword = current.password;

        current.account = account;
        current.password = password;

        // Both arguments must be non-null, since length() is called on them. When an alert stops
        // here, the new values are already on the in-memory account, but only the save below
        // persists them.
        if (current.account.length() == 0) AppUtils.showAlert(context, "手机／账号／邮箱 是必填的", "确定");
        else if (current.password.length() == 0) AppUtils.showAlert(context, "密码是必填的", "确定");
        else {
            current.save();

            login(successCallback, new RestoreCredentialsCallback(this, current, savedAccount, savedPassword, context), context, true);
        }
    }
}
