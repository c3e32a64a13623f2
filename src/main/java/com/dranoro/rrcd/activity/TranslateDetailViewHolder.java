package com.dranoro.rrcd.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views cached in the tag of each TranslateDetailListAdapter row.
 */
class TranslateDetailViewHolder {
    ImageView image;
    TextView name;
    TextView time;
    TextView userSubtitle;
}
