/*
 * One listener is built per row, holding that row's JSON and the adapter; a tap reaches the list
 * activity through the adapter, which both supplies the intent's context and starts the detail
 * page.
 */
package com.dranoro.rrcd.activity;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.util.AppUtils;
import org.json.JSONObject;

/**
 * Opens TranslateDetailActivity for the tapped row's subtitle, passing its "subid" text as the
 * "subtitleId" extra.
 */
class JoinCountClickListener implements View.OnClickListener {
    final TranslateListAdapter adapter;
    private final JSONObject item;

    JoinCountClickListener(TranslateListAdapter translateListAdapter, JSONObject jsonObject) {
        this.adapter = translateListAdapter;
        this.item = jsonObject;
    }

    public void onClick(View view) {
        // The intent needs a Context, and it is taken from the activity's context field rather
        // than the activity itself.
        Intent intent = new Intent(this.adapter.activity.context, TranslateDetailActivity.class);
        intent.putExtra("subtitleId", AppUtils.optDecodedString(this.item, "subid"));
        this.adapter.activity.startActivity(intent);
    }
}
