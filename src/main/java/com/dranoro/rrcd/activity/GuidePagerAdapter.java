/*
 * Feeds a fixed list of prebuilt views to a ViewPager. Each page's key object is the View itself:
 * it is added to the pager when instantiated and removed when destroyed.
 */
package com.dranoro.rrcd.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class GuidePagerAdapter extends PagerAdapter {

    final GuideActivity activity;
    private ArrayList pages;

    public GuidePagerAdapter(GuideActivity guideActivity, ArrayList views) {
        activity = guideActivity;
        pages = views;
    }

    @Override
    public void destroyItem(View container, int position, Object item) {
        ((ViewPager) container).removeView((View) pages.get(position));
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages.
        return (pages != null) ? pages.size() : 0;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) pages.get(position), 0);
        // The View is returned as the page key, which lets isViewFromObject match by identity.
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View container, Object object) {
        return (container == object);
    }

}
