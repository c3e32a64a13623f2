/*
 * Opens the film detail screen for one row of the translation list, passing the row's "filmid"
 * value as the "filmId" extra.
 */
package com.dranoro.rrcd.activity;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.util.AppUtils;
import org.json.JSONObject;

class FilmClickListener implements View.OnClickListener {
    final TranslateListAdapter adapter;
    private final JSONObject item;

    /**
     * The row's JSON object is captured when the row is bound, so each rebind needs a fresh
     * listener that points at the row's current item.
     */
    FilmClickListener(TranslateListAdapter translateListAdapter, JSONObject jsonObject) {
        this.adapter = translateListAdapter;
        this.item = jsonObject;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity.context, FilmShowActivity.class);
        intent.putExtra("filmId", AppUtils.optDecodedString(this.item, "filmid"));
        this.adapter.activity.startActivity(intent);
    }
}
