// Stand-in for the push SDK's internal cn.jpush.android.display.DisplayHelper (not available): the
// SDK's popup window layer is not available, so nothing is shown.
package cn.jpush.android.display;

import android.content.Context;

import cn.jpush.android.popup.PopupMessage;

public final class DisplayHelper {
    private DisplayHelper() {
    }

    public static void display(Context context, PopupMessage message) {
    }
}
