/*
 * Checks SubtitleShowActivity opened with a subtitleId. It loads the subtitle lines around that
 * line from StandInServer, shows the English and Chinese text of each, and plays a line's audio
 * when its icon is tapped. Rows are collected with WordsTestSupport.rows, keyed on the R.id.en
 * view. Audio is set up with playable and checked with playing, both in that helper.
 * ShadowMediaPlayer is made to behave like a device player, so calls made in the wrong state are
 * not let through.
 */
package com.dranoro.rrcd.activity;

import static com.dranoro.rrcd.TestSupport.waitFor;
import static com.dranoro.rrcd.activity.WordsTestSupport.playable;
import static com.dranoro.rrcd.activity.WordsTestSupport.playing;
import static com.dranoro.rrcd.activity.WordsTestSupport.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranoro.rrcd.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SubtitleShowActivityTest {
    @Test
    public void listsTheLinesAroundTheLineAndPlaysALine() throws Exception {
        String base = StandInServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubtitleShowActivity.class).putExtra("subtitleId", "102");
        SubtitleShowActivity activity = Robolectric.buildActivity(SubtitleShowActivity.class, intent).setup().get();
        assertEquals("字幕详情", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.subtitleList);
        // The list fills after the load, so the test waits until four rows with an English line
        // exist.
        waitFor(() -> rows(list, R.id.en).size() == 4);

        List<String> english = new ArrayList<>();
        for (View row : rows(list, R.id.en)) english.add(((TextView) row.findViewById(R.id.en)).getText().toString());
        assertEquals(List.of("Good morning, everyone.", "Would you like an apple?",
                "This house is older than the town.", "Bring me some water, please."), english);
        // Row 1 is the line for subtitle 102: tapping its icon plays media/sub102.wav.
        View second = rows(list, R.id.en).get(1);
        assertEquals("你想吃个苹果吗？", ((TextView) second.findViewById(R.id.cn)).getText().toString());

        String audio = base + "media/sub102.wav";
        String next = base + "media/sub103.wav";
        // Both files are made playable before any tap, including the one for row 2 used later.
        playable(next);
        playable(audio);
        // players refuse calls in a wrong state, as a device's do
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        second.findViewById(R.id.subImageView).performClick();
        waitFor(() -> playing(audio));
        // a line tapped while the last one is still preparing plays in its place
        second.findViewById(R.id.subImageView).performClick();
        rows(list, R.id.en).get(2).findViewById(R.id.subImageView).performClick();
        waitFor(() -> playing(next));
    }
}
