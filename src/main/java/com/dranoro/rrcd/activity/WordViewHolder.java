/*
 * Caches the four views of one WordAdapter example row between recycles.
 */
package com.dranoro.rrcd.activity;

import android.widget.ImageView;
import android.widget.TextView;

class WordViewHolder {
    TextView subtitleCn;
    TextView subtitleEn;
    ImageView cover;
    TextView filmName;
}
