/*
 * Shows the home word list. onCreateView wires the CustomListView to a WordFragment adapter,
 * starts a first refresh, then registers the pull-to-refresh and load-more listeners. Every
 * request goes to the index path with the same fixed mylevel parameter. The success callbacks
 * write or extend dataList, which the adapter reads directly, and then end the matching list
 * animation. When the fragment is shown again after at least an hour, the list reloads.
 */
package com.dranoro.rrcd.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.api.ApiEndpoints;
import com.dranoro.rrcd.api.RrcdApiClient;
import com.dranoro.rrcd.view.CustomListView;

import java.util.LinkedHashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    WordFragment adapter;
    /**
     * Null until the first successful response; the adapter treats null as header only.
     */
    List dataList = null;
    /**
     * Starts at construction time, so showing the fragment again within the first hour never
     * reloads.
     */
    private long lastRefreshTime = System.currentTimeMillis();
    CustomListView listView;
    /**
     * In milliseconds: 3600000 ms is 60 minutes.
     */
    private long refreshInterval = 3600000;
    View rootView;

    final void loadList() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mylevel", "初中英语");
        RrcdApiClient.getInstance().getString(ApiEndpoints.getIndexPath(), params, new LoadListCallback(this), new LoadListErrorCallback(this));
    }

    final void loadMore() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mylevel", "初中英语");
        // Its callback appends the parsed words to dataList instead of replacing it.
        RrcdApiClient.getInstance().getString(ApiEndpoints.getIndexPath(), params, new LoadMoreCallback(this), new LoadMoreErrorCallback(this));
    }

    public void setRefreshListener() {
        this.listView.setOnRefreshListener(new RefreshHomeListener(this));
        this.listView.setOnLoadListener(new LoadMoreHomeListener(this));
    }

    public void bindViews(View v) {
        this.listView = (CustomListView) v.findViewById(R.id.listView);
        this.adapter = new WordFragment(this);
        this.listView.setAdapter(this.adapter);
    }

    public void refreshList() {
        // Shows the refresh indicator first; RefreshCallback or RefreshErrorCallback ends it.
        this.listView.startRefresh();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mylevel", "初中英语");
        RrcdApiClient.getInstance().getString(ApiEndpoints.getIndexPath(), params, new RefreshCallback(this), new RefreshErrorCallback(this));
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_home, container, false);
        bindViews(this.rootView);
        // bindViews must run first so that listView and adapter exist before refreshList and the
        // listeners use them.
        refreshList();
        setRefreshListener();
        return this.rootView;
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            long currentTime = System.currentTimeMillis();
            // A gap of 3599999 ms skips the reload; a gap of 3600000 ms or more loads and resets
            // the timer.
            if (currentTime - this.lastRefreshTime >= this.refreshInterval) {
                loadList();
                this.lastRefreshTime = currentTime;
            }
        }
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }
}
