/*
 * Handler for the app start screen that opens MainActivity when it receives a message.
 */
package com.dranoro.rrcd.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class StartHandler extends Handler {
    final AppStartActivity activity;

    StartHandler(AppStartActivity appStartActivity) {
        this.activity = appStartActivity;
    }

    public void handleMessage(Message message) {
        // message.obj must be a Boolean, because null or any other type throws here. Both values
        // start MainActivity, and this handler does not finish the start screen.
        if (!((Boolean) message.obj).booleanValue()) {
            Intent intent = new Intent(this.activity, MainActivity.class);
            this.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(this.activity, MainActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
