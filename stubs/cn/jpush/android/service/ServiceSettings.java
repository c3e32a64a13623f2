// Stand-in for the push SDK's internal cn.jpush.android.service.ServiceSettings (not available):
// static settings PushPreferences applies.
package cn.jpush.android.service;

public final class ServiceSettings {
    static int amount;
    static int secondAmount;
    static String url;
    static String uuid;

    private ServiceSettings() {
    }

    public static void setAmount(int i) {
        amount = i;
    }

    public static void setSecondAmount(int i) {
        secondAmount = i;
    }

    public static void setUrl(String s) {
        url = s;
    }

    public static void setUuid(String s) {
        uuid = s;
    }
}
