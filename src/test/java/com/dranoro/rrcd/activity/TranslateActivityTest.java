package com.dranoro.rrcd.activity;

import static com.dranoro.rrcd.TestSupport.waitFor;
import static com.dranoro.rrcd.activity.WordsTestSupport.rows;
import static com.dranoro.rrcd.activity.WordsTestSupport.translate;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.api.RrcdApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {
    /**
     * Reads which drawable resource the ImageView was given, through Robolectric's shadow of its
     * drawable; this is how star and status icons are told apart, since the views carry no other
     * marker.
     */
    private static int drawableId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsLinesWithRatingParticipantsAndStatusAndOpensTheirScreens() throws Exception {
        StandInServer.start();
        // No session left by other tests; demo's accepted translation of line 105 opens demo's.
        ((DefaultHttpClient) RrcdApiClient.getInstance().httpClient.getHttpClient()).getCookieStore().clear();
        // Runs before the activity is built, so the list that setup() loads already includes this
        // translation; translate() blocks until the server has replied.
        translate("105", "demo@example.com", "demo123", "我们没时间可浪费了。");
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        assertEquals("翻译", ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.customListView);
        // Rows load asynchronously; waitFor pumps the main looper until more than five titled rows
        // are laid out, because indexes 4 and 5 are read below.
        waitFor(() -> rows(list, R.id.activity_translate_list_item_title).size() > 5);

        View mine = rows(list, R.id.activity_translate_list_item_title).get(4);
        assertEquals(R.drawable.ic_status_finished, drawableId((ImageView) mine.findViewById(R.id.activity_translate_list_item_right)));
        // Row 6 is line 201 "You are my best friend." of "City of Friends", translated by one other user.
        View row = rows(list, R.id.activity_translate_list_item_title).get(5);
        assertEquals("City of Friends", ((TextView) row.findViewById(R.id.activity_translate_list_item_title)).getText().toString());
        assertEquals("You are my best friend.", ((TextView) row.findViewById(R.id.activity_translate_list_item_subtitle_en)).getText().toString());
        TextView count = (TextView) row.findViewById(R.id.activity_translate_list_rating_count);
        assertEquals("1", count.getText().toString());
        ViewGroup stars = (ViewGroup) row.findViewById(R.id.activity_translate_list_rating_rate);
        // With a count of 1, child 1 is filled and child 2 is empty, which pins where the filled
        // stars end for this line.
        assertEquals(R.drawable.ic_star_fill, drawableId((ImageView) stars.getChildAt(1)));
        assertEquals(R.drawable.ic_star_empty, drawableId((ImageView) stars.getChildAt(2)));
        assertEquals(R.drawable.ic_status_unfinished, drawableId((ImageView) row.findViewById(R.id.activity_translate_list_item_right)));

        // getNextStartedActivity consumes the intent it returns, so each check below sees only the
        // intent started by the click just before it.
        row.findViewById(R.id.activity_translate_list_item_cover_image).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslateSubtitleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("subtitleId"));
        assertEquals("You are my best friend.", next.getStringExtra("enString"));
        assertEquals("你是我最好的朋友。", next.getStringExtra("cnString"));

        row.findViewById(R.id.activity_translate_list_item_title).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilmShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("filmId"));

        // The rating count view is itself clickable and opens the per-user translation list for
        // the same line id.
        count.performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslateDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("subtitleId"));
    }
}
