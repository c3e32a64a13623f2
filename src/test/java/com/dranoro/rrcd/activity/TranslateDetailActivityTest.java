package com.dranoro.rrcd.activity;

import static com.dranoro.rrcd.TestSupport.waitFor;
import static com.dranoro.rrcd.activity.WordsTestSupport.rows;
import static com.dranoro.rrcd.activity.WordsTestSupport.translate;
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
import org.robolectric.android.controller.ActivityController;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateDetailActivityTest {
    @Test
    public void listsEachUsersTranslationOfTheLine() throws Exception {
        StandInServer.start();
        // Posted in this order, so this user's row is expected first and the demo user's second.
        translate("302", "lily@example.com", "lily123", "又回家了，我好开心。");
        translate("302", "demo@example.com", "demo123", "我很高兴又回到家了。");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateDetailActivity.class).putExtra("subtitleId", "302");
        ActivityController<TranslateDetailActivity> controller = Robolectric.buildActivity(TranslateDetailActivity.class, intent).setup();
        TranslateDetailActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.customListView);
        // Rows arrive from the server asynchronously; waitFor pumps the main looper until exactly
        // two rows holding a name view are laid out.
        waitFor(() -> rows(list, R.id.activity_translate_detail_list_item_name).size() == 2);
        assertEquals("Around the World", ((TextView) activity.findViewById(R.id.subtitle)).getText().toString());
        assertEquals("I am happy to be home again.", ((TextView) activity.findViewById(R.id.en)).getText().toString());
        List<String> shown = new ArrayList<>();
        for (View row : rows(list, R.id.activity_translate_detail_list_item_name)) {
            // Each row is turned into "name: translation", so one list comparison checks both the
            // order and the pairing of names with texts.
            shown.add(((TextView) row.findViewById(R.id.activity_translate_detail_list_item_name)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.activity_subtitle_show_user_subtitle)).getText());
        }
        assertEquals(List.of("lily: 又回家了，我好开心。", "demo: 我很高兴又回到家了。"), shown);

        // Recreated from its saved state (no intent extra), the screen still asks for line 302.
        activity.setIntent(new Intent());
        controller.recreate();
        TextView en = (TextView) controller.get().findViewById(R.id.en);
        // The new instance loads again from the server, so its English view is polled until it
        // holds text.
        waitFor(() -> en.getText().length() > 0);
        assertEquals("I am happy to be home again.", en.getText().toString());
    }
}
