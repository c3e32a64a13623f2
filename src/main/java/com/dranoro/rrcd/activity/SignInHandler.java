/*
 * On a message whose what is 0, starts an API login that opens the main screen on reply; other
 * messages are ignored.
 */
package com.dranoro.rrcd.activity;

import android.os.Handler;
import android.os.Message;

import com.dranoro.rrcd.api.RrcdApiClient;

class SignInHandler extends Handler {
    final SignInActivity activity;

    SignInHandler(SignInActivity signInActivity) {
        activity = signInActivity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            RrcdApiClient.getInstance().login(new SignInRetryCallback(this), null, activity.context, false);
        }
    }
}
