package com.dranoro.rrcd.ui;

import static com.dranoro.rrcd.TestSupport.waitFor;
import static com.dranoro.rrcd.ui.UiTestSupport.clickOpens;
import static com.dranoro.rrcd.ui.UiTestSupport.startMain;
import static com.dranoro.rrcd.ui.UiTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.activity.FilmShowActivity;
import com.dranoro.rrcd.activity.MainActivity;
import com.dranoro.rrcd.activity.MyWordActivity;
import com.dranoro.rrcd.activity.SearchActivity;
import com.dranoro.rrcd.activity.SubtitleShowActivity;
import com.dranoro.rrcd.activity.TranslateActivity;
import com.dranoro.rrcd.activity.WordShowActivity;
import com.dranoro.rrcd.storage.WatchRecord;
import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.xml.WordEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    MainActivity main;
    HomeFragment home;

    @Before
    public void setUp() {
        UiTestSupport.reset();
    }

    @After
    public void tearDown() {
        backend.StandInServer.start();
    }

    private void openHome() {
        main = startMain();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_body);
    }

    private View header(int id) {
        View refreshHeader = home.listView.getAdapter().getView(0, null, home.listView);
        return refreshHeader.findViewById(id);
    }

    @Test
    public void feedListsCardsReloadsOnPullAndLoadsMoreAtTheEnd() {
        openHome();
        waitFor(() -> home.dataList != null && home.dataList.size() == 5);
        WordEntry word = (WordEntry) home.dataList.get(0);
        View card = home.adapter.getView(1, null, home.listView);
        assertEquals(word.keyword, text(card, R.id.timeText));
        assertEquals(word.subEnglish, text(card, R.id.explainText));
        assertTrue(word.subEnglish.contains(word.keyword));
        assertEquals(word.subChinese, text(card, R.id.wordText));
        assertEquals(word.filmName, text(card, R.id.statusText));
        assertEquals(word.explanation, text(card, R.id.countText));
        assertEquals(word.phonetic, text(card, R.id.dateText));
        assertEquals(View.GONE, header(R.id.head_progressBar).getVisibility());

        // the footer at the end of the list asks for the next page and appends it
        int count = home.listView.getAdapter().getCount();
        home.listView.getAdapter().getView(count - 1, null, home.listView).performClick();
        waitFor(() -> home.dataList.size() == 10);

        UiTestSupport.pull(home.listView);
        assertEquals(View.VISIBLE, header(R.id.head_progressBar).getVisibility());
        waitFor(() -> home.dataList.size() == 5);
        assertEquals(View.GONE, header(R.id.head_progressBar).getVisibility());
    }

    @Test
    public void highlightKeepsEveryOccurrenceAndTheRestOfTheLine() {
        openHome();
        waitFor(() -> home.dataList != null);
        WordEntry word = (WordEntry) home.dataList.get(0);
        word.keyword = "cat";
        word.subEnglish = "The cat saw a cat.";
        TextView line = (TextView) home.adapter.getView(1, null, home.listView).findViewById(R.id.explainText);
        assertEquals("The cat saw a cat.", line.getText().toString());
        Spanned spanned = (Spanned) line.getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(4, spanned.getSpanStart(spans[0]));
        assertEquals(14, spanned.getSpanStart(spans[1]));
    }

    @Test
    public void cardAndHeaderActions() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        openHome();
        waitFor(() -> home.dataList != null && home.dataList.size() > 0);
        WordEntry word = (WordEntry) home.dataList.get(0);
        View card = home.adapter.getView(1, null, home.listView);

        Intent show = clickOpens(main, card.findViewById(R.id.timeText), WordShowActivity.class);
        assertEquals(word.keyword, show.getStringExtra("word"));
        assertEquals(word.explanation, show.getStringExtra("translation"));
        clickOpens(main, card.findViewById(R.id.translateText), WordShowActivity.class);
        assertEquals(word.filmId, clickOpens(main, card.findViewById(R.id.statusText), FilmShowActivity.class).getStringExtra("filmId"));
        assertEquals(word.subId, clickOpens(main, card.findViewById(R.id.cover), SubtitleShowActivity.class).getStringExtra("subtitleId"));

        card.findViewById(R.id.wordAudioImage).performClick();
        waitFor(() -> shadowOf(AppUtils.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(word.wordAudio), shadowOf(AppUtils.mediaPlayer).getDataSource());
        card.findViewById(R.id.shareImage).performClick();
        waitFor(() -> DataSource.toDataSource(word.subAudio).equals(shadowOf(AppUtils.mediaPlayer).getDataSource()));

        card.findViewById(R.id.addWordText).performClick();
        assertEquals("单词" + word.keyword + "已加入生词本.", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.addWordText).performClick();
        assertEquals("生词本已经有该单词了!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, WatchRecord.countRecords());

        View top = home.adapter.getView(0, null, home.listView);
        clickOpens(main, top.findViewById(R.id.openSearch), SearchActivity.class);
        clickOpens(main, top.findViewById(R.id.myWordButton), MyWordActivity.class);
        clickOpens(main, top.findViewById(R.id.translateButton), TranslateActivity.class);
        top.findViewById(R.id.yearButton).performClick();
        assertEquals("此功能正在开发中...", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.alert_title));
    }

    @Test
    public void failedLoadEndsTheRefreshAndSaysSo() {
        System.setProperty("rrcd.api.base", UiTestSupport.base + "gone/");
        openHome();
        waitFor(() -> "网络不给力".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, header(R.id.head_progressBar).getVisibility());
        assertEquals(null, home.dataList);
    }
}
