package com.dranoro.rrcd.activity;

import static com.dranoro.rrcd.TestSupport.waitFor;
import static com.dranoro.rrcd.activity.WordsTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.TestSupport;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.storage.WatchRecord;
import com.dranoro.rrcd.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslateSubtitleActivityTest {
    private TranslateSubtitleActivity activity;

    @Before
    public void setUp() {
        // Runs before the account is touched, so each test starts from the state that
        // TestSupport.reset leaves and not from one changed by an earlier test.
        TestSupport.reset();
        UserAccount user = UserAccount.getCurrent();       // logged in as the demo user
        user.loginState = 1;
        user.email = "demo@example.com";
        // The password is kept as its md5 hash, the same form WordsTestSupport.translate sends as
        // pwd.
        user.passwordHash = AppUtils.md5("demo123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateSubtitleActivity.class)
                .putExtra("subtitleId", "204").putExtra("enString", "I love this city at night.")
                .putExtra("cnString", "我爱这座城市的夜晚。").putExtra("subImage", "").putExtra("sid", "2");
        activity = Robolectric.buildActivity(TranslateSubtitleActivity.class, intent).setup().get();
    }

    private ListView page(int index) {
        // Each ViewPager child is a page holding a ListView with id listview_resource; the tests
        // use index 0 as the context page and 1 as the words page.
        return (ListView) activity.viewPager.getChildAt(index).findViewById(R.id.listview_resource);
    }

    private int tabDrawable(int id) {
        // Tab state shows only in the background drawable, so this returns the resource id that
        // drawable was created from.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void contextTabRevealsChineseWordsTabListsAndAddsWordsTabsSwitchByTapAndSwipe() throws Exception {
        ListView context = page(0);
        // The context list is expected to hold four lines, with the opened line third (index 2).
        waitFor(() -> rows(context, R.id.text_feature_detail).size() == 4);
        View current = rows(context, R.id.text_feature_detail).get(2);
        assertEquals("I love this city at night.", text(current, R.id.text_feature_detail));
        // The Chinese text starts hidden; only a tap on the lookup layout shows it.
        assertEquals(View.GONE, current.findViewById(R.id.text_feature_word).getVisibility());
        current.findViewById(R.id.word_lookup_layout).performClick();
        assertEquals(View.VISIBLE, current.findViewById(R.id.text_feature_word).getVisibility());
        assertEquals("我爱这座城市的夜晚。", text(current, R.id.text_feature_word));

        // One tap must both move the pager to page 1 and swap the backgrounds of both tabs.
        activity.findViewById(R.id.tabSecond).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.subtitle_tab_2_selected, tabDrawable(R.id.tabSecond));
        assertEquals(R.drawable.subtitle_tab_1_unselected, tabDrawable(R.id.tabFirst));
        ListView words = page(1);
        // Only three words of the English line are expected as rows, in the order they appear in
        // the sentence.
        waitFor(() -> rows(words, R.id.text_word_list_words).size() == 3);
        List<String> found = new ArrayList<>();
        for (View row : rows(words, R.id.text_word_list_words)) found.add(text(row, R.id.text_word_list_words));
        assertEquals(List.of("love", "city", "night"), found);
        View city = rows(words, R.id.text_word_list_words).get(1);
        // The add button inside the row stores the word without leaving the screen; the click on
        // the row itself, further down, is what opens WordShowActivity.
        city.findViewById(R.id.word_add_article).performClick();
        assertEquals("单词city已加入生词本.", ShadowToast.getTextOfLatestToast());
        assertEquals("city", ((WatchRecord) WatchRecord.listRecords().get(0)).word);
        city.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("city", next.getStringExtra("word"));

        activity.viewPager.setCurrentItem(0);         // what a swipe back ends in
        assertEquals(R.drawable.subtitle_tab_1_selected, tabDrawable(R.id.tabFirst));
        assertEquals(R.drawable.subtitle_tab_2_unselected, tabDrawable(R.id.tabSecond));
    }

    @Test
    public void emptyTranslationShowsItsMessageAndATranslationIsSubmitted() throws Exception {
        EditText input = (EditText) activity.findViewById(R.id.contentEdit);
        // Whitespace-only input counts as empty and produces the prompt toast.
        input.setText("   ");
        activity.findViewById(R.id.submitButton).performClick();
        assertEquals("请输入翻译内容哦！", ShadowToast.getTextOfLatestToast());

        input.setText("我爱这城市的夜。");
        activity.findViewById(R.id.submitButton).performClick();
        // Submission is asynchronous, so the success toast is polled for; after success the input
        // field is expected to be cleared.
        waitFor(() -> "翻译提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", input.getText().toString());
    }
}
