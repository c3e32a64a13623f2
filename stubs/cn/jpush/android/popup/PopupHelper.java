// Stand-in for the push SDK's internal cn.jpush.android.popup.PopupHelper (not available).
package cn.jpush.android.popup;

import android.content.Context;
import org.json.JSONObject;

public final class PopupHelper {
    private PopupHelper() {
    }

    /** Whether the network must be checked before the popup is shown. */
    public static boolean shouldCheck(boolean checkNetwork, int timeout, Context context) {
        return checkNetwork;
    }

    /** The sub-object of json under key, or null when it has none. */
    public static JSONObject getSection(Context context, String messageId, JSONObject json, String key) {
        try {
            return json.getJSONObject(key);
        } catch (Exception e) {
            return null;
        }
    }
}
