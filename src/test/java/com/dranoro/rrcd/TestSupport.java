/*
 * Gives every test the same two starting steps. reset() puts the app's static state back to a
 * known start: the server is running, the DataManager is new and no user is cached. waitFor()
 * waits for work that finishes after the call that started it, by pumping the main looper until a
 * condition holds. Tests call reset() in @Before and waitFor() after any step that reaches the
 * server.
 */
package com.dranoro.rrcd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dranoro.rrcd.db.DataManager;
import com.dranoro.rrcd.storage.UserAccount;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the tests (not a test itself): waiting for callbacks, clearing statics. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (at most 10 s of real time). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        // Each round runs all queued main-looper work and then sleeps 20 ms, so that callbacks
        // posted from other threads can arrive before the next check.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The condition is checked once more here, so that a condition that turned true at the
        // deadline still passes. Otherwise the test fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts the local server, gives a fresh DataManager, clears the cached user; returns the server's base URL. */
    public static String reset() {
        String base = backend.StandInServer.start();
        // Replaces the shared static, so data saved by an earlier test is not seen through the old
        // manager.
        BaseApplication.dataManager = new DataManager(RuntimeEnvironment.getApplication());
        // Clearing the cache means that a user signed in by an earlier test does not carry over.
        // The next getCurrent() builds the user again.
        UserAccount.current = null;
        return base;
    }
}
