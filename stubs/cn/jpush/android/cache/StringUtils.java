// Stand-in for the push SDK's internal cn.jpush.android.cache.StringUtils (not available).
package cn.jpush.android.cache;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
