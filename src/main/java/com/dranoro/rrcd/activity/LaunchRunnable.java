/*
 * Holds the splash activity only so the delayed callback can reach it; run does no work of its own
 * beyond launchNextPage.
 */
package com.dranoro.rrcd.activity;

/**
 * Posted by AppStartActivity with the splash delay; when it runs, the splash opens the next page.
 */
class LaunchRunnable implements Runnable {
    final AppStartActivity activity;

    LaunchRunnable(AppStartActivity appStartActivity) {
        this.activity = appStartActivity;
    }

    public void run() {
        this.activity.launchNextPage();
    }
}
