/*
 * Intro pager. It builds one page for each drawable in pageResIds and shows them in a ViewPager
 * through GuidePagerAdapter. initViews must run first: it inflates the last page with its enter
 * button, wires that button to GuideEnterClickListener, and creates the adapter around the
 * still-empty pageViews list. populatePages then fills that list before calling setAdapter.
 */
package com.dranoro.rrcd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranoro.rrcd.R;

import java.util.ArrayList;

public class GuideActivity extends Activity {
    /**
     * Array order is page order; whichever entry equals guide_page3 is shown as lastPage, with the
     * enter button, instead of as a plain image.
     */
    private static final int[] pageResIds = new int[]{R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3};
    private GuidePagerAdapter pagerAdapter;
    private ArrayList pageViews;
    private View lastPage;
    private ImageView enterButton;
    private ViewPager viewPager;

    private void initViews() {
        // Inflated with a null parent, so populatePages has to set its layout params explicitly.
        this.lastPage = getLayoutInflater().inflate(R.layout.guide_page, null);
        this.enterButton = (ImageView) this.lastPage.findViewById(R.id.guide_enter_button);
        this.pageViews = new ArrayList();
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        this.pagerAdapter = new GuidePagerAdapter(this, this.pageViews);
        this.enterButton.setOnClickListener(new GuideEnterClickListener(this));
    }

    /**
     * The last entry, guide_page3, uses the inflated lastPage, which holds the enter button; any
     * other entry becomes a full-screen ImageView.
     */
    private void populatePages() {
        // -1 is MATCH_PARENT for both width and height, so each page fills the pager.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        int i = 0;
        while (i < pageResIds.length) {
            if (pageResIds[i] == R.drawable.guide_page3) {
                this.lastPage.setLayoutParams(params);
                this.pageViews.add(this.lastPage);
            } else {
                ImageView iv = new ImageView(this);
                iv.setLayoutParams(params);
                iv.setImageResource(pageResIds[i]);
                // FIT_XY stretches the image over the whole page and ignores its aspect ratio.
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                this.pageViews.add(iv);
            }
            i++;
        }
        // The adapter is set only after the list is filled, so the pager sees all three pages at
        // its first layout.
        this.viewPager.setAdapter(this.pagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        initViews();
        populatePages();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
