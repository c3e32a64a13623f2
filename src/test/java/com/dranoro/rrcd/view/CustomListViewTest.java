package com.dranoro.rrcd.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomListViewTest {
    private CustomListView list;
    private final int[] refreshes = {0};
    private final int[] loads = {0};

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new CustomListView(activity, null);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        list.setOnRefreshListener(() -> refreshes[0]++);
    }

    private void touch(int action, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 10, y, 0);
        list.onTouchEvent(e);
        e.recycle();
    }

    @Test
    public void pullingPastTheHeaderRefreshesOnceAndShortPullDoesNot() {
        // One header only: rows are read at position - 1; no footer without a load listener.
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals(0, list.getFooterViewsCount());
        list.startRefresh();
        list.finishRefresh();
        assertEquals(0, refreshes[0]);

        touch(MotionEvent.ACTION_DOWN, 0);
        touch(MotionEvent.ACTION_MOVE, 10);
        touch(MotionEvent.ACTION_UP, 10);
        assertEquals(0, refreshes[0]);

        touch(MotionEvent.ACTION_DOWN, 0);
        touch(MotionEvent.ACTION_MOVE, 200);
        touch(MotionEvent.ACTION_MOVE, 600);
        touch(MotionEvent.ACTION_UP, 600);
        assertEquals(1, refreshes[0]);
        // While refreshing, another pull does not fire again.
        touch(MotionEvent.ACTION_DOWN, 0);
        touch(MotionEvent.ACTION_MOVE, 600);
        touch(MotionEvent.ACTION_UP, 600);
        assertEquals(1, refreshes[0]);
    }

    @Test
    public void reachingTheEndLoadsOncePerFinishLoad() {
        // Without a load listener nothing is loaded at the end.
        list.onScrollStateChanged(list, CustomListView.SCROLL_STATE_IDLE);
        list.setOnLoadListener(() -> loads[0]++);
        assertEquals(1, list.getHeaderViewsCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertTrue(list.getLastVisiblePosition() == list.getCount() - 1);

        list.onScrollStateChanged(list, CustomListView.SCROLL_STATE_IDLE);
        list.onScrollStateChanged(list, CustomListView.SCROLL_STATE_IDLE);
        assertEquals(1, loads[0]);
        list.finishLoad();
        list.finishLoad();
        list.onScrollStateChanged(list, CustomListView.SCROLL_STATE_IDLE);
        assertEquals(2, loads[0]);
    }
}
