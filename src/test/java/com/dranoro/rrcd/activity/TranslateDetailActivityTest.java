package com.dranoro.rrcd.activity;

import static com.dranoro.rrcd.activity.WordsTestSupport.await;
import static com.dranoro.rrcd.activity.WordsTestSupport.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.api.ApiEndpoints;
import com.dranoro.rrcd.api.RrcdApiClient;
import com.dranoro.rrcd.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateDetailActivityTest {
    private static void submit(AtomicInteger done, String email, String password, String text) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("subid", "303");
        params.put("sid", "3");
        params.put("em", email);
        params.put("pwd", AppUtils.md5(password));
        params.put("tx2", text);
        RrcdApiClient.getInstance().postJson(ApiEndpoints.getUploadSubPath(), params, r -> done.incrementAndGet(), r -> done.incrementAndGet());
    }

    @Test
    public void listsEachUsersTranslationOfTheLine() throws Exception {
        StandInServer.start();
        AtomicInteger done = new AtomicInteger();
        submit(done, "lily@example.com", "lily123", "那天大海很平静。");
        await(() -> done.get() == 1);
        submit(done, "demo@example.com", "demo123", "那天海上风平浪静。");
        await(() -> done.get() == 2);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateDetailActivity.class).putExtra("subtitleId", "303");
        TranslateDetailActivity activity = Robolectric.buildActivity(TranslateDetailActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.customListView);
        await(() -> rows(list, R.id.activity_translate_detail_list_item_name).size() == 2);
        assertEquals("Around the World", ((TextView) activity.findViewById(R.id.subtitle)).getText().toString());
        assertEquals("The sea was calm that day.", ((TextView) activity.findViewById(R.id.en)).getText().toString());
        List<String> shown = new ArrayList<>();
        for (View row : rows(list, R.id.activity_translate_detail_list_item_name)) {
            shown.add(((TextView) row.findViewById(R.id.activity_translate_detail_list_item_name)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.activity_subtitle_show_user_subtitle)).getText());
        }
        assertEquals(List.of("lily: 那天大海很平静。", "demo: 那天海上风平浪静。"), shown);
    }
}
