// Stand-in for the push SDK's internal cn.jpush.android.report.PendingReport (not available): a
// report waiting to be sent with the next device-info report; this stand-in never has one.
package cn.jpush.android.report;

import android.content.Context;

import org.json.JSONObject;

public final class PendingReport {
    private static final PendingReport instance = new PendingReport();

    private PendingReport() {
    }

    public static PendingReport getInstance() {
        return instance;
    }

    public JSONObject getReport(Context context) {
        return null;
    }

    public static void clear(Context context) {
    }
}
