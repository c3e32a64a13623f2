// Stand-in for the push SDK's internal cn.jpush.android.popup.PopupBase (not available): the base of
// an in-app popup message, with the members PopupMessage, PopupConfig and PopupView use.
package cn.jpush.android.popup;

import android.content.Context;
import org.json.JSONObject;

public abstract class PopupBase {
    public int mode;
    public String messageId;
    public boolean configFlag;

    public abstract void process(Context context);

    public abstract boolean parse(Context context, JSONObject json);
}
