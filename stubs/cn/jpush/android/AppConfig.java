// Stand-in for the push SDK's internal cn.jpush.android.AppConfig (not available): the settings that
// the cache classes read, as plain static fields.
package cn.jpush.android;

public final class AppConfig {
    public static boolean reportEnabled;
    public static String appKey;
    public static String channel;
    public static int secondAmount;

    private AppConfig() {
    }
}
