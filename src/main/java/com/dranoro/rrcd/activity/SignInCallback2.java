package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;
import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class SignInCallback2 implements JsonCallback {
    final SignInActivity activity;

    SignInCallback2(SignInActivity signInActivity) {
        activity = signInActivity;
    }

    /**
     * Opens the main screen first, then dismisses the loading dialog; the result is not read.
     */
    @Override
    public void onResult(JSONObject result) {
        activity.goToMain();
        LoadingDialog.dismiss(activity.context);
    }
}
