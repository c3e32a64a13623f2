// Stand-in for the push SDK's internal cn.jpush.android.service.PushService (not available): the
// push service's static settings that PushPreferences, DeviceInfo and ReportSender set or read.
package cn.jpush.android.service;

public final class PushService {
    public static long serverTime;
    public static long localTimeAtSync;
    public static boolean apnsEnabled;
    public static boolean extraEnabled;
    public static boolean mainEnabled;
    public static boolean flashEnabled;
    public static boolean scheduleEnabled;
    public static int parseAlert;
    public static int serverSetting;
    public static int interval;
    public static String uri;
    public static String nextCst;
    public static long cLogin;

    static boolean batteryEnabled;
    static boolean optionEnabled;
    static boolean ringEnabled;
    static boolean dormant;
    static int sysInterval;
    static int limit;
    static int cstColor;
    static String ip;
    static String secondIp;
    static String privateKey;

    private PushService() {
    }

    public static void setBatteryEnabled(boolean b) {
        batteryEnabled = b;
    }

    public static void setOptionEnabled(boolean b) {
        optionEnabled = b;
    }

    public static void setRingEnabled(boolean b) {
        ringEnabled = b;
    }

    public static void setDormant(boolean b) {
        dormant = b;
    }

    public static void setSysInterval(int i) {
        sysInterval = i;
    }

    public static void setLimit(int i) {
        limit = i;
    }

    public static void setCstColor(int i) {
        cstColor = i;
    }

    public static void applyServerSetting(int i) {
        serverSetting = i;
    }

    public static void setUri(String s) {
        uri = s;
    }

    public static void setIp(String s) {
        ip = s;
    }

    public static void setSecondIp(String s) {
        secondIp = s;
    }

    public static void setPrivateKey(String s) {
        privateKey = s;
    }
}
