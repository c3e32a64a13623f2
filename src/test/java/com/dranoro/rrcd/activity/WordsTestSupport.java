/*
 * Shared helpers for the screen tests. translate posts a translation through the app's
 * RrcdApiClient and blocks on the main looper until either callback fires. rows forces a layout of
 * a ListView and filters its on-screen children by a view id. playable and playing prepare and
 * inspect Robolectric's shadow media player against the app's static AppUtils.mediaPlayer.
 */
package com.dranoro.rrcd.activity;

import static com.dranoro.rrcd.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;

import com.dranoro.rrcd.api.ApiEndpoints;
import com.dranoro.rrcd.api.RrcdApiClient;
import com.dranoro.rrcd.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Shared steps of the word/subtitle/translate screen tests (not a test itself). */
final class WordsTestSupport {
    private WordsTestSupport() {
    }

    /** Posts a translation of a line as this user, as TranslateSubtitleActivity does, and waits for the reply. */
    static void translate(String subid, String email, String password, String text) {
        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("subid", subid);
        params.put("em", email);
        params.put("pwd", AppUtils.md5(password));
        params.put("tx2", text);
        AtomicBoolean done = new AtomicBoolean();
        // Success and failure both set the flag, so a failed post still returns, and callers
        // cannot tell which of the two happened.
        RrcdApiClient.getInstance().postJson(ApiEndpoints.getUploadSubPath(), params, r -> done.set(true), r -> done.set(true));
        waitFor(done::get);
    }

    /** Lays the list out again and returns its rows on screen that hold a view with this id. */
    static List<View> rows(ListView list, int id) {
        // An exact 480 by 4000 px size gives the ListView room to lay out every row the tests
        // read; without this pass, getChildCount would reflect only whatever layout ran last.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows that lack the id, such as those of another layout, are skipped, so indexes into
            // the returned list can differ from adapter positions.
            if (list.getChildAt(i).findViewById(id) != null) out.add(list.getChildAt(i));
        }
        return out;
    }

    /** Makes the url playable by the shadow player and drops any player left by an earlier test. */
    static void playable(String url) {
        // MediaInfo(200, 0) gives the shadow player a 200 ms duration and no preparation delay for
        // this data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(200, 0));
        // Clearing the static player means playing() can only succeed for a player created after
        // this call.
        AppUtils.mediaPlayer = null;
    }

    /** True once the app's player has the url and is playing it. */
    static boolean playing(String url) {
        MediaPlayer player = AppUtils.mediaPlayer;
        // Both the data source and the STARTED state must match; a player that is prepared but not
        // started returns false.
        return player != null && DataSource.toDataSource(url).equals(shadowOf(player).getDataSource())
                && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
    }
}
