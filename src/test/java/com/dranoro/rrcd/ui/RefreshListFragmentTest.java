package com.dranoro.rrcd.ui;

import static com.dranoro.rrcd.TestSupport.waitFor;
import static com.dranoro.rrcd.ui.UiTestSupport.clickOpens;
import static com.dranoro.rrcd.ui.UiTestSupport.startMain;
import static com.dranoro.rrcd.ui.UiTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.activity.MainActivity;
import com.dranoro.rrcd.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshListFragmentTest {
    @Before
    public void setUp() {
        UiTestSupport.reset();
    }

    @Test
    public void channelsListedReloadedOnPullAndOpenedInTheWebPage() {
        MainActivity main = startMain();
        main.findViewById(R.id.main_tab_message).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        RefreshListFragment discover = (RefreshListFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_body);
        waitFor(() -> discover.adapter.getCount() == 3);
        View row = discover.adapter.getView(0, null, discover.listView);
        assertEquals("每日一句：果园之家", text(row, R.id.nameText));

        Intent page = clickOpens(main, row, WebViewActivity.class);
        assertEquals("每日一句：果园之家", page.getStringExtra("title"));
        assertEquals(UiTestSupport.base + "page.php?film=1", page.getStringExtra("url"));

        // a pull reloads the same channels and closes the refresh header again
        View progress = discover.listView.getAdapter().getView(0, null, discover.listView).findViewById(R.id.head_progressBar);
        UiTestSupport.pull(discover.listView);
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(3, discover.adapter.getCount());
        assertEquals("环游世界", text(discover.adapter.getView(2, null, discover.listView), R.id.nameText));
    }
}
