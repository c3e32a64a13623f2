/*
 * Success callback for the subtitle context request. It logs the reply, takes the "sub" array
 * inside "mysub" as the fragment's new subList, refreshes the adapter and dismisses the loading
 * dialog.
 */
package com.dranoro.rrcd.ui;

import org.lcsky.LoadingDialog;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.util.AppUtils;

import org.json.JSONObject;

class ResourceListSuccessCallback implements JsonCallback
{
	final ResourceListFragment fragment;

	@Override
	public void onResult(JSONObject resultJSON)
    {
        Logger.log(resultJSON);
		fragment.subList = AppUtils.optJsonArray(AppUtils.optJsonObject(resultJSON, "mysub"), "sub");
		fragment.adapter.notifyDataSetChanged();
        LoadingDialog.dismiss(fragment.getActivity());
	}

	ResourceListSuccessCallback(ResourceListFragment fragment)
	{
		this.fragment = fragment;
	}
}
