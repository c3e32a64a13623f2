package com.dranoro.rrcd.activity;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.util.AppUtils;
import org.a.c;

/**
 * Opens FilmShowActivity for the tapped row's film, passing its "filmid" text as the "filmId"
 * extra.
 */
class FilmClickListener implements View.OnClickListener {
    final TranslateListAdapter adapter;
    private final c item;

    FilmClickListener(TranslateListAdapter translateListAdapter, c jsonObject) {
        this.adapter = translateListAdapter;
        this.item = jsonObject;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity.context, FilmShowActivity.class);
        intent.putExtra("filmId", AppUtils.optDecodedString(this.item, "filmid"));
        this.adapter.activity.startActivity(intent);
    }
}
