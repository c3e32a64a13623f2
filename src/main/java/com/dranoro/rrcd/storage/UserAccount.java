/*
 * Caches one user record in a static field and loads it from the shared data manager on first use;
 * logout and save write changes back through that manager.
 */
package com.dranoro.rrcd.storage;

import com.dranoro.rrcd.BaseApplication;

public class UserAccount {
    public static UserAccount current;
    public String passwordHash;
    public String email;
    public String account;
    public String password;
    public int loginState;
    public String uid;
    public String groupName;
    public String sex;
    public String avatarUrl;
    public String userName;
    public int userId;

    static {
        current = null;
    }

    public static UserAccount getCurrent() {
        // A null load is not cached, so the next call asks the data manager again.
        if (current == null) {
            current = BaseApplication.dataManager.getUser();
        }
        return current;
    }

    public static void logout() {
        UserAccount userAccount = getCurrent();
        userAccount.loginState = 0;
        BaseApplication.dataManager.updateUser(userAccount);
    }

    public static boolean isLoggedIn() {
        // Only the value 1 counts as logged in; logout writes 0.
        return getCurrent().loginState == 1;
    }

    public void save() {
        BaseApplication.dataManager.updateUser(this);
    }
}
