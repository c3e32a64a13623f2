/*
 * Tests RrcdApiClient against three kinds of endpoint: a JDK HttpServer answering a bare JSON
 * array, StandInServer for the login-retry flow, and a closed port for connection failures. Every
 * call is asynchronous, and the await helper pumps the main looper until a callback has filled an
 * AtomicReference. The tests share state across calls: the singleton's cookie store,
 * UserAccount.getCurrent(), and the rrcd.api.base system property, which the third test points at
 * a closed port to make endpoint calls fail.
 */
package com.dranoro.rrcd.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranoro.rrcd.TestSupport;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.util.AppUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;
import cz.msebera.android.httpclient.impl.client.AbstractHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final RrcdApiClient client = RrcdApiClient.getInstance();

    @Before
    public void startServer() {
        StandInServer.start();
    }

    /** Runs the main looper until the reference is set (at most 10 s). */
    private static <T> T await(AtomicReference<T> ref) {
        TestSupport.waitFor(() -> ref.get() != null);
        return ref.get();
    }

    private static LinkedHashMap<String, String> params(String... kv) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Keys and values are read in pairs; an odd number of arguments throws
        // ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    @Test
    public void jsonArrayReplyArrivesAsData() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back through getAddress().
        HttpServer arrays = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        arrays.createContext("/", ex -> {
            byte[] body = "[{\"k\":1},{\"k\":2}]".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        arrays.start();
        try {
            AtomicReference<JSONObject> ok = new AtomicReference<>();
            client.getJson("http://127.0.0.1:" + arrays.getAddress().getPort() + "/list", null, ok::set, null);
            // A top-level array reply is expected to reach the success callback wrapped in a
            // JSONObject under the key data.
            JSONArray data = AppUtils.optJsonArray(await(ok), "data");
            assertEquals(2, data.length());
            assertEquals(2, AppUtils.getJsonAt(data, 1).getInt("k"));
        } finally {
            arrays.stop(0);
        }
    }

    @Test
    public void status401LogsInAgainAndReplays() throws Exception {
        // The nanoTime suffix keeps this registration from colliding with one left by an earlier
        // run.
        String email = "retry" + System.nanoTime() + "@example.com";
        AtomicReference<JSONObject> registered = new AtomicReference<>();
        client.postJson(ApiEndpoints.getRegisterPath(), params("email", email, "pwd", "pw1", "name", "retry"), registered::set, null);
        assertTrue(await(registered).has("pwd"));
        ((AbstractHttpClient) client.httpClient.getHttpClient()).getCookieStore().clear();   // no session yet
        UserAccount account = UserAccount.getCurrent();
        account.account = email;
        account.password = "pw1";
        // The account holds the right password but is marked logged out, and the upload sends a
        // wrong pwd with no session cookie. Success therefore has to come from the client signing
        // in again with the stored account after a 401 and replaying the request.
        account.loginState = 0;

        AtomicReference<JSONObject> ok = new AtomicReference<>();
        client.postJson(ApiEndpoints.getUploadSubPath(), params("subid", "303", "sid", "3", "em", email, "pwd", "stale", "tx2", "那天海很平静。"), ok::set, null);
        assertEquals("success", AppUtils.optJsonString(await(ok), "status"));
        // Signing in again also updates the current user's login state and name from the server's
        // reply.
        assertEquals(1, UserAccount.getCurrent().loginState);
        assertEquals("retry", UserAccount.getCurrent().userName);

        AtomicReference<JSONObject> listed = new AtomicReference<>();
        client.getJson(ApiEndpoints.getUserSubPath(), params("subid", "303"), listed::set, null);
        JSONArray rows = AppUtils.optJsonArray(AppUtils.optJsonObject(await(listed), "sub"), "mysub");
        // The last mysub row, decoded through optDecodedString, must be the text just sent,
        // showing that the replayed upload reached the server.
        assertEquals("那天海很平静。", AppUtils.optDecodedString(AppUtils.getJsonAt(rows, rows.length() - 1), "userSubcn"));
    }

    @Test
    public void refusedConnectionReachesFailureCallbacks() throws Exception {
        int port;
        // Binding to port 0 and closing at once leaves a port that nothing listens on, so
        // connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // The old value is restored in finally, so later tests reach StandInServer again.
        String base = System.getProperty("rrcd.api.base");
        System.setProperty("rrcd.api.base", "http://127.0.0.1:" + port + "/rr/");
        try {
            AtomicReference<String> failed = new AtomicReference<>();
            client.getString(ApiEndpoints.getIndexPath(), params("mylevel", "初中英语"), r -> { throw new AssertionError("success"); }, r -> failed.set("failed: " + r));
            // The string request's failure callback receives null here, which is what the text
            // "failed: null" shows.
            assertEquals("failed: null", await(failed));

            AtomicReference<Object> jsonFailed = new AtomicReference<>();
            // Starting from "unset" lets assertNull prove that the failure callback was handed
            // null, not that it never wrote.
            AtomicReference<Object> jsonResult = new AtomicReference<>("unset");
            client.getJson(ApiEndpoints.getDiscoverPath(), null, r -> { throw new AssertionError("success"); }, r -> { jsonResult.set(r); jsonFailed.set(true); });
            // jsonFailed becomes non-null only after jsonResult has been written in the same
            // callback, so the null check below is not racing it.
            await(jsonFailed);
            assertNull(jsonResult.get());
        } finally {
            System.setProperty("rrcd.api.base", base);
        }
    }
}
