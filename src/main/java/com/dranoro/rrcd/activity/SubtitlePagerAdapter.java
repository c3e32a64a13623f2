/*
 * Serves TranslateSubtitleActivity's fragments array to a pager. Page i is fragments[i] and the
 * page count is the array length, so the array must be filled before the pager asks for pages.
 */
package com.dranoro.rrcd.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class SubtitlePagerAdapter extends FragmentPagerAdapter {
    final TranslateSubtitleActivity activity;

    SubtitlePagerAdapter(TranslateSubtitleActivity translateSubtitleActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = translateSubtitleActivity;
    }

    public int getCount() {
        return this.activity.fragments.length;
    }

    public Fragment getItem(int i) {
        return this.activity.fragments[i];
    }
}
