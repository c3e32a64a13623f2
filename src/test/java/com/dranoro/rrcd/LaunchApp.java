/*
 * Starts the app the way a device would, against the local StandInServer, and prints what the main
 * screen shows. The splash is built first, and the looper's clock is moved 3 s forward so that it
 * starts its next screen. That captured intent then builds MainActivity, so the main screen gets
 * exactly the extras the splash gave it. The test polls until a feed card is laid out, then prints
 * the three tab labels and one line per visible home row. It asserts nothing, so it only fails
 * when a step throws.
 */
package com.dranoro.rrcd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandInServer;

import com.dranoro.rrcd.activity.AppStartActivity;
import com.dranoro.rrcd.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command's host (README): starts the app at its launcher activity against the local stand-in
 * server, lets the splash pass and prints what the main screen shows. Run it with
 * mvn -q test -Dtest=LaunchApp; plain mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LaunchApp {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + StandInServer.start());
        AppStartActivity splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // Three seconds of looper time is the splash's delay (AppStartTest checks 2.9 s and 3.1
        // s). Without this, getNextStartedActivity returns null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", next: " + next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView list = (ListView) main.findViewById(R.id.listView);
        // Loops for up to 15 s of real time. Sleeping lets work that is not run by the paused main
        // looper go ahead, and idle() then runs whatever that work posted. When the deadline
        // passes, the rows present at that point are printed.
        for (long end = System.currentTimeMillis() + 15000; !cardShown(list) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("tabs: " + text(main.findViewById(R.id.main_tab_home_txt)) + " | "
                + text(main.findViewById(R.id.main_tab_message_txt)) + " | " + text(main.findViewById(R.id.main_tab_selfinfo_txt)));
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("home row " + i + ": " + text(list.getChildAt(i)));
        }
    }

    /** True once a row past the shortcuts row, that is a feed card, is laid out in the list. */
    private static boolean cardShown(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Turns a child index into an adapter row with headers removed. For example, with one
            // header and first visible position 0, child 2 becomes row 1, the first card.
            int row = list.getFirstVisiblePosition() + i - list.getHeaderViewsCount();
            // Row 0 is the shortcuts row, and rows at or past count minus headers minus footers
            // are footer rows, so only rows in between count as cards.
            if (row >= 1 && row < list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives a view's text for printing. A TextView gives its trimmed text, even if it is hidden. A
     * visible ViewGroup joins its children's non-empty texts with " / ", depth first. A hidden
     * group or any other view gives "".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String part = text(((ViewGroup) view).getChildAt(i));
                if (!part.isEmpty()) {
                    // The separator goes only between parts, so a row whose TextViews hold "A", ""
                    // and "B" prints "A / B".
                    out.append(out.length() == 0 ? "" : " / ").append(part);
                }
            }
        }
        return out.toString();
    }
}
