// Stand-in for the push SDK's internal cn.jpush.android.popup.PopupPrepareThread (not available): it
// prepares nothing and hands the message on to PopupMessage.deliver.
package cn.jpush.android.popup;

import android.content.Context;

public class PopupPrepareThread extends Thread {
    private final PopupMessage message;
    private final Context context;
    private final PopupMessage owner;

    public PopupPrepareThread(PopupMessage message, Context context, int priority, PopupMessage owner) {
        this.message = message;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public void run() {
        PopupMessage.deliver(owner, message, context);
    }
}
