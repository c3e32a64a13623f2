/*
 * List fragment that fetches the discover feed into a CustomListView backed by a ChannelAdapter.
 * onCreateView binds the list, sends the first request with a visible refresh, and installs the
 * refresh listener. ChannelCallback and ChannelErrorCallback receive this fragment to handle the
 * reply. When the fragment is shown again after being hidden, the list is reloaded only once
 * refreshInterval has passed since lastRefreshTime.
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

import org.json.JSONArray;

public class RefreshListFragment extends BaseFragment implements View.OnClickListener
{

	View						rootView;					// 主布局
	CustomListView			listView;
	ChannelAdapter					adapter;
	JSONArray					dataList = new JSONArray();
	/**
	 * 上一次刷新的时间
	 */
    private long lastRefreshTime = System.currentTimeMillis();
    /**
	 * 多久后再刷新
	 */
    private long refreshInterval = 1 * 60 * 60 * 1000;

    /**
     * Same request and callbacks as refreshList but with no startRefresh call. It is used on
     * pull-to-refresh and on reshow.
     */
    final void loadList()
    {
        RrcdApiClient.getInstance().getJson(ApiEndpoints.getDiscoverPath(), null, new ChannelCallback(this), new ChannelErrorCallback(this));
    }

	public void setRefreshListener()
	{
		listView.setOnRefreshListener(new RefreshListListener(RefreshListFragment.this));
	}

	// 绑定控件
	public void bindViews(View rootView)
	{
		listView = (CustomListView) rootView.findViewById(R.id.listview_resource);
		// The adapter is created here, so bindViews must run before anything reads adapter.
		listView.setAdapter(adapter = new ChannelAdapter(this));
	}

	/**
	 * 根据实际数据刷新界面
	 */
	public void refreshList()
	{
		listView.startRefresh();

		RrcdApiClient.getInstance().getJson(ApiEndpoints.getDiscoverPath(), null, new ChannelCallback(this), new ChannelErrorCallback(this));

	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		// 加载布局,R格式：R.layout.布局文件名 ,为了加载资源
		rootView = inflater.inflate(R.layout.fragment_discover, container, false);

		// bindViews must come before refreshList, which uses listView.
		bindViews(rootView);
			refreshList();

		setRefreshListener();

		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if (!hidden)
		{
			// 要显示的fragment，超过刷新间隔则重新加载
			long currentTime = System.currentTimeMillis();
			// Example: with the one-hour interval of 3,600,000 ms, reshowing 30 minutes after the
			// last refresh does nothing, while reshowing at 61 minutes reloads and resets
			// lastRefreshTime. lastRefreshTime starts at construction, and the first load in
			// onCreateView does not update it.
			if (currentTime - lastRefreshTime >= refreshInterval)
			{
				loadList();
				lastRefreshTime = currentTime;
			}
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();

	}

	@Override
	public void onResume()
	{
		super.onResume();

	}
}
