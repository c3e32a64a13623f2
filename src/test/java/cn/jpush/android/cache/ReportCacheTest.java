/*
 * Uses a Context whose getSystemService blocks on a latch as a probe, and a local HTTP server as
 * the upload target. It checks that ReportCache.report does not reach its own flush while a flush
 * started by uploadEntry is held. Static fields are set before the calls and reset in finally so
 * later tests do not inherit them.
 */
package cn.jpush.android.cache;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import cn.jpush.android.AppConfig;
import cn.jpush.android.service.PushService;

import com.dranoro.rrcd.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ReportCacheTest {

    /** A sent report's flush waits while the executor flushes queued events (it holds them in the cache). */
    @Test
    public void reportFlushWaitsForQueuedFlush() throws Exception {
        AtomicInteger checks = new AtomicInteger();
        CountDownLatch release = new CountDownLatch(1);
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Object getSystemService(String name) {
                // Counts each call and then holds the calling thread, so checks shows how far the
                // flushes got and release lets them go on.
                checks.incrementAndGet();
                try {
                    release.await();
                } catch (InterruptedException e) {
                }
                return super.getSystemService(name);
            }
        };
        // Port 0 lets the system pick a free port, and the handler answers 200 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        ReportCache.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        PushService.serverTime = 1L;
        AppConfig.appKey = "key";
        ReportCache.cachedJson = null;
        try {
            ReportCache.uploadEntry(context, new JSONObject().put("n", 1));
            // Waits until the queued entry's flush has reached getSystemService and is held there.
            TestSupport.waitFor(() -> checks.get() == 1);
            Thread reporter = new Thread(() -> ReportCache.report(context, new JSONObject()));
            reporter.start();
            // A bounded join: the report thread gets 1.5 s, and checks must still be 1, meaning
            // its flush never reached getSystemService while the first flush was held.
            reporter.join(1500);
            assertEquals(1, checks.get());
            release.countDown();
            reporter.join();
        } finally {
            // Counted down again in finally so a failed assertion cannot leave threads waiting on
            // the latch.
            release.countDown();
            server.stop(0);
            ReportCache.setServerUrl("");
            PushService.serverTime = 0L;
            AppConfig.appKey = null;
        }
    }
}
