// Stand-in for the push SDK's internal cn.jpush.android.cache.HttpSender (not available): posts a
// report as JSON to ReportCache's server URL and returns the HTTP status, or -1 when it cannot be sent.
package cn.jpush.android.cache;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONObject;

public final class HttpSender {
    private HttpSender() {
    }

    public static int post(Context context, JSONObject json, boolean flag) {
        String url = ReportCache.getServerUrl();
        if (StringUtils.isEmpty(url)) {
            return -1;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            OutputStream out = conn.getOutputStream();
            out.write(json.toString().getBytes("UTF-8"));
            out.close();
            return conn.getResponseCode();
        } catch (Exception e) {
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
