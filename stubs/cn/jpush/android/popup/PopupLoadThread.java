// Stand-in for the push SDK's internal cn.jpush.android.popup.PopupLoadThread (not available): it
// loads nothing and hands the message on to PopupMessage.deliver.
package cn.jpush.android.popup;

import android.content.Context;

public class PopupLoadThread extends Thread {
    private final PopupMessage owner;
    private final PopupMessage message;
    private final Context context;

    public PopupLoadThread(PopupMessage owner, PopupMessage message, Context context, int priority) {
        this.owner = owner;
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        PopupMessage.deliver(owner, message, context);
    }
}
