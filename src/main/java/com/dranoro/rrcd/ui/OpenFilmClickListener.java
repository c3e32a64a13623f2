/*
 * Opens FilmShowActivity for the clicked word entry and passes its filmId as the filmId extra. The
 * activity context and startActivity both come from the adapter's HomeFragment.
 */
package com.dranoro.rrcd.ui;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.activity.FilmShowActivity;
import com.dranoro.rrcd.xml.WordEntry;

class OpenFilmClickListener implements View.OnClickListener {
    final WordFragment owner;
    private final WordEntry item;

    OpenFilmClickListener(WordFragment owner, WordEntry item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        Intent i = new Intent(this.owner.fragment.getActivity(), FilmShowActivity.class);
        i.putExtra("filmId", this.item.filmId);
        this.owner.fragment.startActivity(i);
    }
}
