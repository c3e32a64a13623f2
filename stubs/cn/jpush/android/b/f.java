// Stand-in for the JPush Android client's facade (JPushInterface, obfuscated as cn.jpush.android.b.f):
// no client library is available, so the calls do nothing and the intent action and extra names are
// the client's documented ones, kept under the obfuscated field names the app reads.
package cn.jpush.android.b;

import android.content.Context;

public final class f {

    /** ACTION_CONNECTION_CHANGE */
    public static final String a = "cn.jpush.android.intent.CONNECTION";
    /** ACTION_REGISTRATION_ID */
    public static final String b = "cn.jpush.android.intent.REGISTRATION";
    /** ACTION_MESSAGE_RECEIVED */
    public static final String f = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** ACTION_NOTIFICATION_RECEIVED */
    public static final String g = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** ACTION_NOTIFICATION_OPENED */
    public static final String h_2 = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** ACTION_RICHPUSH_CALLBACK */
    public static final String F = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";

    /** EXTRA_REGISTRATION_ID (String) */
    public static final String m_2 = "cn.jpush.android.REGISTRATION_ID";
    /** EXTRA_MESSAGE (String) */
    public static final String u = "cn.jpush.android.MESSAGE";
    /** EXTRA_CONTENT_TYPE (String) */
    public static final String v = "cn.jpush.android.CONTENT_TYPE";
    /** EXTRA_EXTRA (JSON String) */
    public static final String x = "cn.jpush.android.EXTRA";
    /** EXTRA_NOTIFICATION_ID (int) */
    public static final String y = "cn.jpush.android.NOTIFICATION_ID";
    /** EXTRA_CONNECTION_CHANGE (boolean) */
    public static final String l_2 = "cn.jpush.android.CONNECTION_CHANGE";

    private f() {
    }

    /** setDebugMode(boolean) */
    public static void a(boolean debug) {
    }

    /** init(Context) */
    public static void a(Context context) {
    }

    /** onResume(Context) */
    public static void b(Context context) {
    }

    /** onPause(Context) */
    public static void c(Context context) {
    }

    /** setAlias(Context, String alias, TagAliasCallback callback) */
    public static void a(Context context, String alias, Object callback) {
    }
}
