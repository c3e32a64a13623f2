// Stand-in for the push SDK's internal cn.jpush.android.web.bridge.JsBridge (not available): holds
// the context and popup data a popup web page works on.
package cn.jpush.android.web.bridge;

import android.content.Context;

import cn.jpush.android.popup.PopupBase;

public class JsBridge {
    final Context context;
    final PopupBase data;

    public JsBridge(Context context, PopupBase data) {
        this.context = context;
        this.data = data;
    }
}
