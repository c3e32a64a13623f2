/*
 * Error callback for the subtitle context request. It dismisses the loading dialog opened by
 * ResourceListFragment.loadData and shows a short network-failure toast.
 */
package com.dranoro.rrcd.ui;

import android.widget.Toast;

import org.lcsky.LoadingDialog;

import com.dranoro.rrcd.api.JsonCallback;

import org.json.JSONObject;

class ResourceListErrorCallback implements JsonCallback
{
	final ResourceListFragment fragment;

	@Override
	public void onResult(JSONObject resultJSON)
	{
		LoadingDialog.dismiss(fragment.getActivity());
		Toast.makeText(fragment.getActivity(), "网络不给力", Toast.LENGTH_SHORT).show();
	}

	ResourceListErrorCallback(ResourceListFragment fragment)
	{
		this.fragment = fragment;
	}
}
