/*
 * Main screen with a three-tab bottom bar: home, a refreshing list, and a settings tab that needs
 * a logged-in user. Every tab change goes through selectTab. It hides all existing fragments,
 * resets the bar to unselected, then highlights the chosen tab and adds its fragment on first use
 * or shows the existing one, all in one transaction. Fragments are created lazily and kept
 * afterwards, so switching tabs does not rebuild them. The starting tab can come from the
 * selectItem intent parameter, and onResume reapplies selectedTab, falling back to home when the
 * user is no longer logged in.
 */
package com.dranoro.rrcd.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranoro.rrcd.BaseApplication;
import com.dranoro.rrcd.R;
import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.ui.HomeFragment;
import com.dranoro.rrcd.ui.RefreshListFragment;
import com.dranoro.rrcd.ui.SettingsFragment;
import com.dranoro.rrcd.util.AppUtils;

import org.lcsky.LoadingDialog;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Replaced by every selectTab call; it holds only the most recent transaction.
     */
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;

    private LinearLayout bottomBar;

    private RelativeLayout homeTab;
    private RelativeLayout listTab;
    private RelativeLayout profileTab;

    private ImageView homeIcon;
    private ImageView listIcon;
    private ImageView profileIcon;

    private TextView homeLabel;
    private TextView listLabel;
    private TextView profileLabel;

    private Fragment homeFragment;
    private Fragment listFragment;
    private Fragment profileFragment;

    /**
     * 0 is home, 1 the list, 2 settings; any other value hides all fragments and highlights no
     * tab.
     */
    private int selectedTab = 0;
    private int pendingTab = 0;
    /**
     * Checked in onClick; while false, every tab click is ignored.
     */
    private boolean clickEnabled = true;

    private void initViews() {
        this.bottomBar = (LinearLayout) findViewById(R.id.main_bottom_bar);
        this.homeTab = (RelativeLayout) findViewById(R.id.main_tab_home);
        this.listTab = (RelativeLayout) findViewById(R.id.main_tab_message);
        this.profileTab = (RelativeLayout) findViewById(R.id.main_tab_selfinfo);
        this.homeIcon = (ImageView) findViewById(R.id.main_tab_home_img);
        this.listIcon = (ImageView) findViewById(R.id.main_tab_message_img);
        this.profileIcon = (ImageView) findViewById(R.id.main_tab_selfinfo_img);
        this.homeLabel = (TextView) findViewById(R.id.main_tab_home_txt);
        this.listLabel = (TextView) findViewById(R.id.main_tab_message_txt);
        this.profileLabel = (TextView) findViewById(R.id.main_tab_selfinfo_txt);
        this.homeTab.setOnClickListener(this);
        this.listTab.setOnClickListener(this);
        this.profileTab.setOnClickListener(this);
        // If selectItem is present and non-empty, it must be an integer string, since
        // Integer.parseInt throws NumberFormatException otherwise; for example, "1" opens the list
        // tab.
        JSONObject queryTab = AppUtils.getIntentParams(this);
        if (queryTab != null) {
            String selectedItem = AppUtils.optJsonString(queryTab, "selectItem");
            if (selectedItem != null && !"".equals(selectedItem)) {
                this.selectedTab = Integer.parseInt(selectedItem);
            }
        }
        // First selection; onResume calls selectTab again with the same index, and that call only
        // shows the fragment already added here.
        selectTab(this.selectedTab);
    }

    /**
     * Only fragments already created are hidden; a null field was never added to the manager.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (this.profileFragment != null) {
            fragmentTransaction.hide(this.profileFragment);
        }
        if (this.homeFragment != null) {
            fragmentTransaction.hide(this.homeFragment);
        }
        if (this.listFragment != null) {
            fragmentTransaction.hide(this.listFragment);
        }
    }

    /**
     * Puts all three icons and labels in their unselected look, so selectTab can then highlight
     * exactly one.
     */
    private void resetTabColors() {
        this.homeIcon.setImageResource(R.drawable.tab_calendar_item);
        this.listIcon.setImageResource(R.drawable.tab_refresh_item);
        this.profileIcon.setImageResource(R.drawable.tab_me_item);
        this.homeLabel.setTextColor(getResources().getColor(R.color.main_bottombar_text_color));
        this.listLabel.setTextColor(getResources().getColor(R.color.main_bottombar_text_color));
        this.profileLabel.setTextColor(getResources().getColor(R.color.main_bottombar_text_color));
    }

    public void selectTab(int selectIndex) {
        this.selectedTab = selectIndex;
        // A fresh transaction per call, so the hide, add and show steps commit together at the
        // end.
        this.transaction = this.fragmentManager.beginTransaction();
        hideFragments(this.transaction);
        resetTabColors();
        switch (selectIndex) {
            case 0:
                this.homeIcon.setImageResource(R.drawable.tab_calendar_item_selected);
                this.homeLabel.setTextColor(getResources().getColor(R.color.theme_color));
                if (this.homeFragment == null) {
                    this.homeFragment = new HomeFragment();
                    this.homeFragment.setArguments(new Bundle());
                    this.transaction.add(R.id.main_body, this.homeFragment);
                } else {
                    this.transaction.show(this.homeFragment);
                }
                break;
            case 1:
                this.listIcon.setImageResource(R.drawable.tab_refresh_item_selected);
                this.listLabel.setTextColor(getResources().getColor(R.color.theme_color));
                if (this.listFragment == null) {
                    this.listFragment = new RefreshListFragment();
                    this.transaction.add(R.id.main_body, this.listFragment);
                } else {
                    this.transaction.show(this.listFragment);
                }
                break;
            case 2:
                // Login is checked here as well as in onClick, because initViews and onResume call
                // selectTab directly; when logged out, the method returns before commit, so the
                // queued fragment changes are not applied.
                if (UserAccount.isLoggedIn()) {
                    this.profileIcon.setImageResource(R.drawable.tab_me_item_selected);
                    this.profileLabel.setTextColor(getResources().getColor(R.color.theme_color));
                    if (this.profileFragment == null) {
                        this.profileFragment = new SettingsFragment();
                        this.transaction.add(R.id.main_body, this.profileFragment);
                    } else {
                        this.transaction.show(this.profileFragment);
                    }
                    break;
                } else {
                    AppUtils.showLoginPrompt(this);
                    return;
                }
            default:
                break;
        }
        try {
            // commitAllowingStateLoss lets the switch go through even after the activity state was
            // saved; an IllegalStateException is logged instead of crashing the screen.
            this.transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Logger.log(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it asks for confirmation, and MainExitListener and
        // MainDismissListener handle the two buttons.
        AppUtils.showConfirm(this, "确定退出 示例应用？", "退出", new MainExitListener(this), "取消", new MainDismissListener(this));
    }

    @Override
    public void onClick(View view) {
        if (this.clickEnabled) {
            switch (view.getId()) {
                case R.id.main_tab_home:
                    selectTab(0);
                    return;
                case R.id.main_tab_message:
                    selectTab(1);
                    return;
                case R.id.main_tab_selfinfo:
                    // Checking before selectTab means a logged-out tap shows the login prompt
                    // without touching the bar or selectedTab.
                    if (UserAccount.isLoggedIn()) {
                        selectTab(2);
                        return;
                    } else {
                        AppUtils.showLoginPrompt(this);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_main);
        // Screen density is loaded before initViews creates any fragment.
        AppUtils.loadScreenDensity(this);
        // Must be set before initViews, whose selectTab begins a transaction on this manager.
        this.fragmentManager = getSupportFragmentManager();
        initViews();
        String redirectTo = getIntent().getStringExtra("redirectTo");
        if (redirectTo != null) {
            redirectTo.equals("ChatList");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialog.dismiss(this);
        // Closes the shared DataManager, then kills the process, so static state such as
        // dataManager never outlives this screen; the next launch runs BaseApplication.onCreate
        // again.
        BaseApplication.dataManager.close();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onPause() {
        super.onPause();
        cn.jpush.android.b.f.c(this);
        com.c.a.b.a(this);
        // Closes any loading dialog for this activity when it leaves the foreground.
        LoadingDialog.dismiss(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logging out while on settings sends the user to home on return; for example, selectedTab
        // 2 with no login becomes 0.
        if (!UserAccount.isLoggedIn() && this.selectedTab == 2) {
            this.selectedTab = 0;
        }
        // Reapplied on every resume, so the bar and the visible fragment match selectedTab.
        selectTab(this.selectedTab);
        cn.jpush.android.b.f.b(this);
        com.c.a.b.b(this);
    }
}
