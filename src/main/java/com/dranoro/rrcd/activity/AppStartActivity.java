/*
 * Splash screen. It goes full-screen and posts launchRunnable to run after three seconds.
 * launchNextPage opens the guide or the main screen and finishes this activity; the guide branch
 * is never taken, because shouldShowGuide returns false. onDestroy removes the pending runnable,
 * so leaving the splash early cancels the delayed step.
 */
package com.dranoro.rrcd.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.dranoro.rrcd.storage.UserAccount;

public class AppStartActivity extends Activity {
    private UserAccount appConfig;
    private Context context;
    Handler handler = new Handler();
    Runnable launchRunnable = new LaunchRunnable(this);
    private Handler messageHandler = new StartHandler(this);

    /**
     * Each branch calls finish, so Back from the next screen does not return to the splash.
     */
    final void launchNextPage() {
        if (shouldShowGuide()) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            return;
        }
        appConfig = UserAccount.getCurrent();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private boolean shouldShowGuide() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Brought to front from the launcher while already running: do not start over.
        if ((getIntent().getFlags() & 4194304) != 0) {
            finish();
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        // 3000 ms splash delay; this same Runnable instance is what onDestroy removes.
        handler.postDelayed(launchRunnable, 3000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the delayed step could still run after the activity is gone.
        handler.removeCallbacks(launchRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        cn.jpush.android.b.f.c(this);
        com.c.a.b.a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        cn.jpush.android.b.f.b(this);
        com.c.a.b.b(this);
    }
}
