/*
 * Sends broadcasts the way the push client does, with its action and the app's package as
 * category, and then pumps the main looper so the manifest-declared JpushReceiver handles them.
 * Results are observed in three ways: JPush-tagged entries in ShadowLog, WordKey events caught by
 * a subscriber on EventBus's default bus, and the next activity started on the application's
 * shadow. Action and extra key strings are taken from fields of the imported class f.
 */
package com.dranoro.rrcd.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.b.f;

import com.dranoro.rrcd.activity.MainActivity;
import com.dranoro.rrcd.search.WordKey;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The push client's broadcasts reach JpushReceiver through the manifest and do their jobs. */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {

    /**
     * EventBus delivers to public onEvent methods by their parameter type, so this collects every
     * WordKey posted while the subscriber is registered.
     */
    public static class WordKeySubscriber {
        public final List<WordKey> received = new ArrayList<WordKey>();

        public void onEvent(WordKey key) {
            received.add(key);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends an intent the way the push client does: its action, the app's package as category. */
    private Intent send(String action) {
        Intent intent = new Intent(action);
        intent.addCategory(app.getPackageName());
        return intent;
    }

    private void deliver(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean logged(int level, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) {
            // Matches on the log level and a substring of the message, so any text around the
            // expected phrase is ignored.
            if (item.type == level && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void registrationLogsTheId() {
        deliver(send(f.b).putExtra(f.m_2, "reg-4711"));
        assertTrue(logged(Log.DEBUG, "Registration Id : reg-4711"));
    }

    @Test
    public void postCommentCreateMessagePostsWordKey() {
        WordKeySubscriber subscriber = new WordKeySubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            // A message whose type extra is PostCommentCreate is expected to post exactly one
            // WordKey, with that fixed word.
            deliver(send(f.f).putExtra(f.u, "new comment").putExtra(f.v, "PostCommentCreate"));
            assertEquals(1, subscriber.received.size());
            assertEquals("RobLiveActivty", subscriber.received.get(0).word);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void customMessageWithoutTypeIsHandledWithoutEvent() {
        WordKeySubscriber subscriber = new WordKeySubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            // Without the type extra, the message is only logged at debug level and no event
            // reaches the bus.
            deliver(send(f.f).putExtra(f.u, "plain message"));
            assertTrue(logged(Log.DEBUG, "plain message"));
            assertEquals(0, subscriber.received.size());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void openedNotificationStartsMainActivityWithExtras() {
        String extra = "{\"type\":\"word\",\"id\":\"12\"}";
        // Both extras are expected to be copied onto the intent that starts MainActivity.
        deliver(send(f.h_2).putExtra(f.x, extra).putExtra(f.y, 7));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(extra, started.getStringExtra(f.x));
        assertEquals(7, started.getIntExtra(f.y, 0));
        // Starting an activity from a non-activity context such as a receiver requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void connectionChangeLogsTheState() {
        // The boolean extra's value is expected to appear in the warning-level log text.
        deliver(send(f.a).putExtra(f.l_2, true));
        assertTrue(logged(Log.WARN, "connected state change to true"));
    }
}
