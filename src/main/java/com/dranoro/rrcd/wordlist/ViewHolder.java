/*
 * Holds the three text views of one word row, so a recycled row in getView skips the findViewById
 * lookups.
 */
package com.dranoro.rrcd.wordlist;

import android.widget.TextView;

class ViewHolder {
    TextView sectionView;
    TextView wordView;
    TextView translationView;
    final WordListAdapter adapter;

    ViewHolder(WordListAdapter wordListAdapter) {
        adapter = wordListAdapter;
    }
}
