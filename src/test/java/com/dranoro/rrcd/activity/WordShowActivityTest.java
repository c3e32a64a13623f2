/*
 * Tests WordShowActivity, opened with a word extra and an empty translation extra. The first test
 * waits for the lookup to fill the list. It then checks the header's word, phonetic and meaning,
 * the single example row, audio playback through AppUtils.mediaPlayer, and adding the word to
 * WatchRecord twice. The second test skips the server: it sets resultList directly and asks the
 * adapter for a row, to check how occurrences of the word are highlighted.
 */
package com.dranoro.rrcd.activity;

import static com.dranoro.rrcd.TestSupport.waitFor;
import static com.dranoro.rrcd.activity.WordsTestSupport.playable;
import static com.dranoro.rrcd.activity.WordsTestSupport.playing;
import static com.dranoro.rrcd.activity.WordsTestSupport.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.TestSupport;
import com.dranoro.rrcd.storage.WatchRecord;

import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordShowActivityTest {
    private String base;

    @Before
    public void setUp() {
        // reset returns the base URL that the expected audio url is built from below.
        base = TestSupport.reset();
    }

    private WordShowActivity open(String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordShowActivity.class)
                .putExtra("word", word).putExtra("translation", "");
        return Robolectric.buildActivity(WordShowActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMeaningPhoneticExamplesPlaysAudioAndAddsToMyWords() throws Exception {
        WordShowActivity activity = open("apple");
        ListView list = (ListView) activity.findViewById(R.id.customListView);
        assertEquals("单词详情", ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());
        // Examples arrive from the server asynchronously; the header is read only once an example
        // row is laid out.
        waitFor(() -> !rows(list, R.id.activity_translate_list_item_subtitle_en).isEmpty());

        View header = rows(list, R.id.video_word_show_header_word).get(0);
        assertEquals("apple", text(header, R.id.video_word_show_header_word));
        assertEquals("[ˈæpl]", text(header, R.id.video_word_show_header_phonetic));
        assertEquals("n. 苹果", text(header, R.id.video_word_show_header_meaning));
        // The reply has intro text, and its one example line is still listed.
        List<View> examples = rows(list, R.id.activity_translate_list_item_subtitle_en);
        assertEquals(1, examples.size());
        assertEquals("Would you like an apple?", text(examples.get(0), R.id.activity_translate_list_item_subtitle_en));
        assertEquals("你想吃个苹果吗？", text(examples.get(0), R.id.activity_translate_list_item_title_cn));
        assertEquals("The Orchard House", text(examples.get(0), R.id.activity_translate_list_item_title));

        // The expected audio url is the base plus a name derived from the word; playable must
        // register exactly this string with the shadow player before the click, or playback cannot
        // start.
        String audio = base + "media/word-apple.wav";
        playable(audio);
        header.findViewById(R.id.video_word_show_header_audio).performClick();
        waitFor(() -> playing(audio));

        // The first add stores the header's meaning as the record's translation; a second add of
        // the same word only produces the already-present toast.
        header.findViewById(R.id.video_word_show_header_add_button).performClick();
        assertEquals("单词apple已加入生词本.", ShadowToast.getTextOfLatestToast());
        assertEquals("n. 苹果", ((WatchRecord) WatchRecord.listRecords().get(0)).translation);
        header.findViewById(R.id.video_word_show_header_add_button).performClick();
        assertEquals("生词本已经有该单词了!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exampleHighlightsEveryOccurrenceOfTheWordLiterally() throws Exception {
        // "." in the word is taken literally, and both occurrences keep their place.
        WordShowActivity activity = open("a.b");
        JSONObject line = new JSONObject();
        line.put("suben", Base64.getEncoder().encodeToString("a.b, axb and a.b".getBytes("UTF-8")));
        // Replacing resultList after setup makes the adapter read this one-entry array; suben
        // holds the base64 of UTF-8 text, the form the adapter decodes.
        activity.resultList = new JSONArray();
        activity.resultList.put(line);
        // Position 2 maps to the first entry of resultList, the positions before it being taken by
        // other rows.
        View row = activity.adapter.getView(2, null, new FrameLayout(activity));
        TextView en = (TextView) row.findViewById(R.id.activity_translate_list_item_subtitle_en);
        assertEquals("a.b, axb and a.b", en.getText().toString());
        Spanned spanned = (Spanned) en.getText();
        // Exactly two spans means both "a.b" were highlighted and "axb" was not, which holds only
        // if the dot is matched literally rather than as any character.
        assertEquals(2, spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class).length);
    }
}
