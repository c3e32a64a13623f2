/*
 * Caches the four views of one SubtitleListAdapter2 row between recycles.
 */
package com.dranoro.rrcd.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SubtitleViewHolder2 {
    ImageView image;
    TextView name;
    TextView time;
    TextView userSubtitle;
}
