/*
 * Caches the three views of one subtitle row between bindings.
 */
package com.dranoro.rrcd.activity;

import android.widget.ImageView;
import android.widget.TextView;

class SubtitleViewHolder {
	TextView cnTextView;
	TextView enTextView;
	ImageView coverImage;
}
