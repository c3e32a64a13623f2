// Stand-in for the push SDK's internal cn.jpush.android.service.ServiceHelper (not available): the
// push service's message handling and status reports, which this stand-in does not have; a handed
// message goes straight to the display stand-in and a status is dropped.
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.display.DisplayHelper;
import cn.jpush.android.popup.PopupMessage;

public final class ServiceHelper {
    private ServiceHelper() {
    }

    public static void handleMessage(Context context, PopupMessage message) {
        DisplayHelper.display(context, message);
    }

    public static void reportStatus(String messageId, int code, Context context) {
    }
}
