/*
 * Groups the image view and six text views that make up one word row in a list.
 */
package com.dranoro.rrcd.ui;

import android.widget.ImageView;
import android.widget.TextView;

class WordItemViewHolder {
    ImageView cover;
    TextView wordText;
    TextView explainText;
    TextView dateText;
    TextView countText;
    TextView timeText;
    TextView statusText;
}
