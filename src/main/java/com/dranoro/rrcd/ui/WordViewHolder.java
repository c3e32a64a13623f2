/*
 * Caches the explanation and word TextViews of one row.
 */
package com.dranoro.rrcd.ui;

import android.widget.TextView;

class WordViewHolder {
    TextView explainText;
    TextView wordText;

    WordViewHolder() {
    }
}
