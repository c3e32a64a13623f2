// Stand-in for the push SDK's internal cn.jpush.android.cache.Encoder (not available): Base64 text
// with android.util.Base64 flags.
package cn.jpush.android.cache;

import android.util.Base64;

public final class Encoder {
    private Encoder() {
    }

    public static String encode(byte[] bytes, int flags) {
        return Base64.encodeToString(bytes, flags);
    }
}
