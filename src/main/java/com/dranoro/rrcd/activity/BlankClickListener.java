/*
 * Click listener for translation list views whose onClick does nothing, so an attached view takes
 * the click without any action.
 */
package com.dranoro.rrcd.activity;

import android.view.View;

class BlankClickListener implements View.OnClickListener {
    final TranslateListAdapter adapter;

    BlankClickListener(TranslateListAdapter translateListAdapter) {
        this.adapter = translateListAdapter;
    }

    public void onClick(View view) {
    }
}
