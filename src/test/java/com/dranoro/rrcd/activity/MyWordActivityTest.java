/*
 * Fills the word store through WatchRecord.saveRecord, then checks how MyWordActivity lists the
 * words. They are newest first, and a date header opens each day's group. Tapping a row opens
 * WordShowActivity, and deleting a word asks first. Each test gets a new DataManager, so earlier
 * tests leave no records. Views are laid out by hand at 480 by 1600 before rows are read, because
 * Robolectric does not lay them out otherwise.
 */
package com.dranoro.rrcd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranoro.rrcd.BaseApplication;
import com.dranoro.rrcd.R;
import com.dranoro.rrcd.db.DataManager;
import com.dranoro.rrcd.storage.WatchRecord;
import com.dranoro.rrcd.view.PinnedHeaderListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyWordActivityTest {
    /**
     * Seconds in one day. Timestamps are in whole seconds, as in now below.
     */
    private static final int DAY = 86400;

    @Before
    public void setUp() {
        BaseApplication.dataManager = new DataManager(RuntimeEnvironment.getApplication());
    }

    /**
     * Gives saveRecord's result, which is false for a word already stored. The second "book" shows
     * this.
     */
    private static boolean add(String word, String explain, int time) {
        WatchRecord record = new WatchRecord();
        record.word = word;
        record.translation = explain;
        record.timestamp = time;
        return WatchRecord.saveRecord(record);
    }

    /**
     * Measuring and laying out the list again each time brings its children up to date with the
     * adapter. This is why the delete test calls it again after each change.
     */
    private static PinnedHeaderListView list(MyWordActivity activity) {
        PinnedHeaderListView list = (PinnedHeaderListView) activity.findViewById(R.id.word_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addedWordsListNewestFirstGroupedByDate() {
        // Ordering by timestamp gives time (now), then book (10 s older), then apple (2 days
        // older), as the three rows below expect.
        int now = (int) (System.currentTimeMillis() / 1000);
        assertTrue(add("apple", "n. 苹果", now - 2 * DAY));
        assertTrue(add("book", "n. 书", now - 10));
        assertTrue(add("time", "n. 时间", now));
        assertFalse(add("book", "n. 书", now));

        MyWordActivity activity = Robolectric.buildActivity(MyWordActivity.class).setup().get();
        PinnedHeaderListView list = list(activity);
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0), second = list.getChildAt(1), third = list.getChildAt(2);
        assertEquals("time", text(first, R.id.sl_linearlayout));
        assertEquals("n. 时间", text(first, R.id.word_translation));
        assertEquals("book", text(second, R.id.sl_linearlayout));
        assertEquals("apple", text(third, R.id.sl_linearlayout));
        // A date header opens each day's group only.
        assertEquals(View.VISIBLE, first.findViewById(R.id.word_item_date).getVisibility());
        // book is expected under time's header, so its own date view is hidden. apple starts a new
        // day and shows a date.
        assertEquals(View.GONE, second.findViewById(R.id.word_item_date).getVisibility());
        assertEquals(View.VISIBLE, third.findViewById(R.id.word_item_date).getVisibility());
        // The date has a four-digit year, a two-digit month and a two-digit day, each followed by
        // its unit.
        assertTrue(text(third, R.id.word_item_date).matches("\\d{4}年\\d{2}月\\d{2}日"));

        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("time", next.getStringExtra("word"));
    }

    @Test
    public void deleteAsksAndRemovesOnlyAfterConfirm() {
        int now = (int) (System.currentTimeMillis() / 1000);
        add("apple", "n. 苹果", now - 10);
        add("book", "n. 书", now);
        MyWordActivity activity = Robolectric.buildActivity(MyWordActivity.class).setup().get();

        // apple is 10 s older, so it is row 1. sl_linearlayout1 is the control that asks to delete
        // it.
        list(activity).getChildAt(1).findViewById(R.id.sl_linearlayout1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除单词 apple ?", ((TextView) dialog.findViewById(R.id.alert_title)).getText().toString());
        // The negative button leaves both records in place.
        dialog.findViewById(R.id.alert_negative).performClick();
        assertEquals(2, WatchRecord.listRecords().size());

        list(activity).getChildAt(1).findViewById(R.id.sl_linearlayout1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive).performClick();
        assertEquals(1, WatchRecord.listRecords().size());
        assertEquals("book", ((WatchRecord) WatchRecord.listRecords().get(0)).word);
        // After the confirmed delete, the list shows only book once it is laid out again.
        assertEquals(1, list(activity).getChildCount());
        assertEquals("book", text(list(activity).getChildAt(0), R.id.sl_linearlayout));
    }
}
