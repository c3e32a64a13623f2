/*
 * Opens the main screen through the handler's activity on any login reply; the result itself is
 * never read.
 */
package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;
import org.json.JSONObject;

class SignInRetryCallback implements JsonCallback {

    final SignInHandler handler;

    SignInRetryCallback(SignInHandler signInHandler) {
        handler = signInHandler;
    }

    @Override
    public void onResult(JSONObject result) {
        handler.activity.goToMain();
    }
}
