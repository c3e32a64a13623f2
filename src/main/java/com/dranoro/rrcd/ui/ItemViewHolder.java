/*
 * Caches one subtitle row's views, stored as the row's tag for reuse.
 */
package com.dranoro.rrcd.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 字幕列表项的ViewHolder
 */
class ItemViewHolder
{
	TextView			wordText, explainText;
	ImageView coverImage;

}
