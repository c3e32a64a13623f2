/*
 * Opens TranslateSubtitleActivity for one row of the translation list and carries the row's
 * subtitle data along as intent extras.
 */
package com.dranoro.rrcd.activity;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.util.AppUtils;
import org.json.JSONObject;

class SubtitleClickListener implements View.OnClickListener {
    final TranslateListAdapter adapter;
    private final JSONObject item;

    SubtitleClickListener(TranslateListAdapter translateListAdapter, JSONObject jsonObject) {
        this.adapter = translateListAdapter;
        this.item = jsonObject;
    }

    public void onClick(View view) {
        // Each JSON key is renamed as an extra: "subid" becomes "subtitleId", "suben" becomes
        // "enString", "subcn" becomes "cnString", "subimg" becomes "subImage", and "sid" keeps its
        // name. Every value is passed through optDecodedString first.
        Intent intent = new Intent(this.adapter.activity.context, TranslateSubtitleActivity.class);
        intent.putExtra("subtitleId", AppUtils.optDecodedString(this.item, "subid"));
        intent.putExtra("enString", AppUtils.optDecodedString(this.item, "suben"));
        intent.putExtra("cnString", AppUtils.optDecodedString(this.item, "subcn"));
        intent.putExtra("subImage", AppUtils.optDecodedString(this.item, "subimg"));
        intent.putExtra("sid", AppUtils.optDecodedString(this.item, "sid"));
        this.adapter.activity.startActivity(intent);
    }
}
