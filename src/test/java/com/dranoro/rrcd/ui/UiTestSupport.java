package com.dranoro.rrcd.ui;

import static com.dranoro.rrcd.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dranoro.rrcd.TestSupport;
import com.dranoro.rrcd.activity.MainActivity;
import com.dranoro.rrcd.api.RrcdApiClient;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.view.CustomListView;

import org.robolectric.Robolectric;

/** Shared steps of the tab tests: the stand-in server, signing in. */
final class UiTestSupport {
    static String base;

    /** Starts the local server and clears statics a previous test in this JVM may have left. */
    static void reset() {
        base = TestSupport.reset();
        AppUtils.mediaPlayer = null;
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Signs the demo user in through the app's own login request. */
    static void logIn() {
        RrcdApiClient.getInstance().loginWithAccount("demo@example.com", "demo123", null, null);
        waitFor(UserAccount::isLoggedIn);
    }

    /** A finger pulls the list down from its top (touch mode, as on a phone) and lets go. */
    static void pull(CustomListView list) {
        list.getViewRootImpl().touchModeChanged(true);
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 900, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 900, 0));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the intent of the screen it started, checking its class. */
    static Intent clickOpens(MainActivity main, View view, Class<?> screen) {
        view.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
