/*
 * Holds the title text, explanation text and cover image views of one sub row.
 */
package com.dranoro.rrcd.ui;

import android.widget.ImageView;
import android.widget.TextView;

class SubItemViewHolder {
    TextView titleText;
    TextView explainText;
    ImageView coverImage;

    SubItemViewHolder() {
    }
}
