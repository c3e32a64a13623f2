// Stand-in for the push SDK's internal cn.jpush.android.cache.DataUtils (not available): device,
// time, digest and network helpers the cache and popup classes call.
package cn.jpush.android.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import cn.jpush.android.AppConfig;
import cn.jpush.android.service.PushService;

import java.security.MessageDigest;

public final class DataUtils {
    private DataUtils() {
    }

    public static String getSystemInfo() {
        return Build.DISPLAY;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Server-corrected now in seconds; 0 while the push service has no server time. */
    public static long getTimestamp(Context context) {
        if (PushService.serverTime == 0L) {
            return 0L;
        }
        return PushService.serverTime + Math.abs(System.currentTimeMillis() / 1000L - PushService.localTimeAtSync);
    }

    /** MD5 digest as lower-case hex, or null. */
    public static String hash(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppKey(Context context) {
        return AppConfig.appKey;
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static boolean canUpload(Context context) {
        return isAvailable(context);
    }

    /** Whether a network connection is up. */
    public static boolean isAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The display stand-in shows no popup, so none has been shown. */
    public static boolean wasShown(Context context, String msgId) {
        return false;
    }
}
