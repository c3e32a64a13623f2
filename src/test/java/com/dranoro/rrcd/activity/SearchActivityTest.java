/*
 * Checks how SearchActivity shows its two lists. With the box empty it lists search history, and
 * with a keyword it lists matches from the bundled word database. Typing only takes effect once
 * the screen's polling task runs, so type() moves the looper clock past one poll. Rows are read
 * after a manual layout, keeping only children that have a result_name view. Tapping a result
 * saves it to history, which a new SearchActivity then shows.
 */
package com.dranoro.rrcd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranoro.rrcd.BaseApplication;
import com.dranoro.rrcd.R;
import com.dranoro.rrcd.db.DataManager;
import com.dranoro.rrcd.storage.HistoryRecord;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;

    @Before
    public void setUp() {
        // A fresh copy of assets/rrcd.db for each test (the static outlives one test's files).
        BaseApplication.dataManager = new DataManager(RuntimeEnvironment.getApplication());
        // Saves one history entry before the screen is built, so that the empty box shows it.
        HistoryRecord.saveHistory("water", "n. 水");
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.etSearchKeyword)).setText(text);
        // SearchPollTask runs once a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.resultListView);
    }

    /** Word texts of the rows on screen, laid out again after the last change. */
    private List<String> rows() {
        ListView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.result_name);
            // Rows without a result_name view, such as the refresh header, are skipped.
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    @Test
    public void matchListsWordsAndTapRecordsHistoryAndOpensWord() {
        assertEquals(List.of("water"), rows());
        type("ha");
        // Only words starting with the typed text are expected here: "ha" gives hand and happy.
        assertEquals(List.of("hand", "happy"), rows());
        ListView list = list();
        // Row 0 is the list's refresh header; "happy" is position 2.
        list.performItemClick(list.getChildAt(2), 2, 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("happy", next.getStringExtra("word"));
        // The intent carries both the word and its translation taken from the matched row.
        assertEquals("adj. 快乐的，幸福的", next.getStringExtra("translation"));

        // The next time the screen opens, its history holds the tapped word.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Tapping happy added it to history beside water, and no other entry appeared.
        assertTrue(rows().containsAll(List.of("happy", "water")));
        assertEquals(2, rows().size());
    }

    @Test
    public void noMatchShowsHintThenClearedBoxShowsHistory() {
        type("zzz");
        TextView hint = (TextView) activity.findViewById(R.id.emptyHintText);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // With no matches the hint names the keyword and the list is hidden. Clearing the box
        // reverses both and shows history again.
        assertEquals("没有找到与 “zzz” 相关的纪录", hint.getText().toString());
        assertEquals(View.GONE, list().getVisibility());

        type("");
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals(List.of("water"), rows());
    }
}
