/*
 * Caches the six views of one TranslateListAdapter row so a recycled row skips the findViewById
 * calls.
 */
package com.dranoro.rrcd.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.dranoro.rrcd.view.RatingBar;

class TranslateViewHolder {
    ImageView coverImage;
    RatingBar rating;
    ImageView statusIcon;
    TextView subtitleEn;
    TextView titleText;
    TextView joinCount;
}
