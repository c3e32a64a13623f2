/*
 * Only onPageSelected acts; the scroll-progress and scroll-state callbacks stay empty, so the tabs
 * change when a page becomes selected, not while it is dragged.
 */
package com.dranoro.rrcd.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the two tab backgrounds in step with the page shown, whether it was reached by a tab tap
 * or by a swipe.
 */
class TranslatePageChangeListener implements ViewPager.OnPageChangeListener {
    final TranslateSubtitleActivity activity;

    TranslatePageChangeListener(TranslateSubtitleActivity translateSubtitleActivity) {
        this.activity = translateSubtitleActivity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * position is the page index, handed straight to switchTab.
     */
    public void onPageSelected(int position) {
        this.activity.switchTab(position);
    }

    public void onPageScrollStateChanged(int state) {
    }
}
