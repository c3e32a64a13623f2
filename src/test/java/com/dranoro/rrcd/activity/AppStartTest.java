/*
 * Covers how the app opens and moves between screens: the splash delay and what happens when the
 * splash is left before it ends, tab switching on MainActivity, the guide pager and the back-press
 * exit dialog. Tabs are checked by the resource id each tab icon's drawable was built from and by
 * the text colour of each tab label. Dialog text and buttons are read with AccountTest's helpers.
 */
package com.dranoro.rrcd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.TestSupport;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.ui.RefreshListFragment;
import com.dranoro.rrcd.ui.SettingsFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash, main screen tabs, guide pages, exit. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(MainActivity a, int id) {
        // Compares drawables by the resource id Robolectric recorded when each was made, so the
        // selected and unselected icon ids can be asserted directly.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int colour(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void splashOpensMainScreenAfterThreeSeconds() {
        AppStartActivity splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // A splash left with Back before the 3 s opens nothing.
        AppStartActivity left = Robolectric.buildActivity(AppStartActivity.class).setup().pause().stop().destroy().get();
        // 2.9 s opens nothing. Another 0.2 s makes 3.1 s, which passes the splash's delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchAndMeAsksForLoginWhenLoggedOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int theme = main.getResources().getColor(R.color.theme_color);
        int plain = main.getResources().getColor(R.color.main_bottombar_text_color);
        assertEquals(R.drawable.tab_calendar_item_selected, icon(main, R.id.main_tab_home_img));
        assertEquals(theme, colour(main, R.id.main_tab_home_txt));

        main.findViewById(R.id.main_tab_message).performClick();
        idle();
        // The message tab puts a RefreshListFragment in main_body. Moving back to home hides that
        // same instance rather than removing it, so the later isHidden check uses the reference
        // kept here.
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.main_body);
        assertTrue(list instanceof RefreshListFragment);
        assertFalse(list.isHidden());
        assertEquals(R.drawable.tab_refresh_item_selected, icon(main, R.id.main_tab_message_img));
        assertEquals(R.drawable.tab_calendar_item, icon(main, R.id.main_tab_home_img));
        assertEquals(theme, colour(main, R.id.main_tab_message_txt));
        assertEquals(plain, colour(main, R.id.main_tab_home_txt));

        main.findViewById(R.id.main_tab_home).performClick();
        idle();
        assertTrue(list.isHidden());
        assertEquals(R.drawable.tab_calendar_item_selected, icon(main, R.id.main_tab_home_img));

        // Logged out: "me" only asks to log in, and 去登录 opens the sign-in screen.
        main.findViewById(R.id.main_tab_selfinfo).performClick();
        assertTrue(AccountTest.dialogText().contains("请先登录"));
        AccountTest.clickDialog("去登录");
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After the prompt the me tab stays unselected.
        assertEquals(R.drawable.tab_me_item, icon(main, R.id.main_tab_selfinfo_img));

        // Setting loginState to 1 on the cached user is enough for the me tab to open
        // SettingsFragment.
        UserAccount.getCurrent().loginState = 1;
        main.findViewById(R.id.main_tab_selfinfo).performClick();
        idle();
        Fragment me = main.getSupportFragmentManager().findFragmentById(R.id.main_body);
        assertTrue(me instanceof SettingsFragment);
        assertFalse(me.isHidden());
        assertEquals(R.drawable.tab_me_item_selected, icon(main, R.id.main_tab_selfinfo_img));
        assertEquals(theme, colour(main, R.id.main_tab_selfinfo_txt));
    }

    @Test
    public void guideShowsThreePagesAndEnterOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Each page is shown and laid out at 480 by 800, so the pager builds its views. The loop
        // ends on the last page, where the enter button must be shown.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 480, 800);
        }
        View enter = guide.findViewById(R.id.guide_enter_button);
        assertTrue(enter.isShown());
        enter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(AccountTest.dialogText().contains("确定退出"));
        // Cancel leaves the activity running. The second back press opens a new dialog, which
        // clickDialog finds as the latest one.
        AccountTest.clickDialog("取消");
        assertFalse(main.isFinishing());
        main.onBackPressed();
        AccountTest.clickDialog("退出");
        assertTrue(main.isFinishing());
    }
}
