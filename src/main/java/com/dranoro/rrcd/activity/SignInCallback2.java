package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;
import org.a.c;
import org.lcsky.a_2;

class SignInCallback2 implements JsonCallback {
    final SignInActivity activity;

    SignInCallback2(SignInActivity signInActivity) {
        activity = signInActivity;
    }

    /**
     * Opens the main screen first, then calls a_2.a on the context; the result is not read.
     */
    @Override
    public void onResult(c result) {
        activity.goToMain();
        a_2.a(activity.context);
    }
}
