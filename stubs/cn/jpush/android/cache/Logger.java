// Stand-in for the push SDK's internal logger cn.jpush.android.cache.Logger (not available). The
// callers' log messages were stripped, so every call takes no argument and logs nothing.
package cn.jpush.android.cache;

public final class Logger {
    private Logger() {
    }

    public static void debug() {
    }

    public static void info() {
    }

    public static void i() {
    }

    public static void warn() {
    }

    public static void error() {
    }

    public static void verbose() {
    }

    public static void vv() {
    }
}
