/*
 * Caches the word and translation text views of one search result row.
 */
package com.dranoro.rrcd.activity;

import android.widget.TextView;

class SearchViewHolder {
    TextView nameView;
    TextView translationView;
}
