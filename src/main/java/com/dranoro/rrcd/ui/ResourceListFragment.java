/*
 * Fragment that shows the subtitle context list for subtitleId. onCreateView inflates the layout,
 * binds a ResourceListAdapter, then sends the request under a loading dialog.
 * ResourceListSuccessCallback replaces subList and refreshes the adapter, while
 * ResourceListErrorCallback reports failure. subList and expanded are package fields shared with
 * the adapter and its listeners.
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

import org.lcsky.LoadingDialog;

import org.json.JSONArray;

import java.util.LinkedHashMap;

/**
 * 字幕详情
 * 资源列表 Fragment
 */
public class ResourceListFragment extends BaseFragment
{
	protected View	rootView;
	private CustomListView listView;
	public String subtitleId;

	ResourceListAdapter	adapter;
	JSONArray subList = new JSONArray();
	boolean expanded = false;
	public String sid;

	/**
	 * subtitleId must be set before the view is created. Both callbacks dismiss the loading dialog
	 * shown here.
	 */
	protected void loadData(){
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("id", subtitleId);
		LoadingDialog.show(getActivity(), "数据加载中", true);

		RrcdApiClient.getInstance().getJson(ApiEndpoints.getSubtitleContextPath(), params, new ResourceListSuccessCallback(this), new ResourceListErrorCallback(this));
	}

	protected void bindViews(View rootView){
		listView = (CustomListView) rootView.findViewById(R.id.listview_resource);

		// The adapter must exist before loadData, since the success callback calls
		// adapter.notifyDataSetChanged.
		adapter = new ResourceListAdapter(this);
		listView.setAdapter(adapter);
	}

	/**
	 * Empty hook called after loading starts; subclasses can override it.
	 */
	protected void onViewsReady(){}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		// 加载布局,R格式：R.layout.布局文件名 ,为了加载资源
		rootView = inflater.inflate(R.layout.resourcelist_fragment, container, false);

		// 绑定控件并加载数据
		bindViews(rootView);
		loadData();

		// 关联各个实例以及其相关属性
		onViewsReady();

		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if (hidden)
		{
			// Hiding the fragment dismisses any loading dialog still shown for a pending request.
			LoadingDialog.dismiss(getActivity());
		}
	}
}
