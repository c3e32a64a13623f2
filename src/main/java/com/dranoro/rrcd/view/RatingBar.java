/*
 * The constructor builds five ImageView children whose click handlers call setStar with their own
 * count. setStar and setmClickable then address the stars by child index 0 to 4, so the layout
 * must hold no other children before them.
 */
package com.dranoro.rrcd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranoro.rrcd.R;

/**
 * A row of five stars, the first setStar(n) of them filled. When made clickable with
 * setmClickable(true), tapping the k-th star fills the first k.
 */
public class RatingBar extends LinearLayout {
    static final int STAR_COUNT = 5;
    private boolean mClickable = true;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // A fresh final on each loop pass, so each star's handler keeps its own count from 1
            // to 5.
            final int count = i + 1;
            ImageView starView = new ImageView(context);
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is checked here as well as in each view's own clickable state,
                    // which setmClickable also sets.
                    if (mClickable) {
                        setStar(count);
                    }
                }
            });
            addView(starView);
        }
        // All stars start empty.
        setStar(0);
    }

    /** Fills the first n stars and empties the rest. */
    public void setStar(int n) {
        // E.g. setStar(3) fills indexes 0, 1 and 2; an n above 5 fills all, and 0 or below fills
        // none.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < n ? R.drawable.ic_star_fill : R.drawable.ic_star_empty);
        }
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
        for (int i = 0; i < STAR_COUNT; i++) {
            getChildAt(i).setClickable(clickable);
        }
    }
}
