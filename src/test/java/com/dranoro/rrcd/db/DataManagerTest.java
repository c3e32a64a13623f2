/*
 * Checks that a signed-in UserAccount survives a restart. The test saves a logged-in user through
 * one DataManager and closes it, then builds a new DataManager on the same context and clears the
 * cached UserAccount.current. isLoggedIn and getCurrent must then read the saved row back.
 */
package com.dranoro.rrcd.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dranoro.rrcd.BaseApplication;
import com.dranoro.rrcd.storage.UserAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    @Test
    public void signedInUserStaysSignedInForNewDataManager() {
        Context context = RuntimeEnvironment.getApplication();
        BaseApplication.dataManager = new DataManager(context);
        // Clearing the static cache forces the next UserAccount call to load from the DataManager
        // just installed.
        UserAccount.current = null;
        // First run: the user table is empty and a default row is made.
        assertFalse(UserAccount.isLoggedIn());
        UserAccount user = UserAccount.getCurrent();
        user.userName = "demo";
        user.account = "demo@example.com";
        user.loginState = 1;
        user.save();
        // The first instance is closed before the second one opens the same data.
        BaseApplication.dataManager.close();

        // Next start: a new DataManager on the same file, nothing cached.
        BaseApplication.dataManager = new DataManager(context);
        UserAccount.current = null;
        assertTrue(UserAccount.isLoggedIn());
        assertEquals("demo", UserAccount.getCurrent().userName);
        assertEquals("demo@example.com", UserAccount.getCurrent().account);
    }
}
