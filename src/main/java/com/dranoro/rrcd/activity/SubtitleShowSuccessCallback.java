/*
 * Handles a successful subtitle request. It logs the JSON, takes the sub array from the mysub
 * object, stores it on the activity, refreshes the list and closes the loading dialog.
 */
package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.util.AppUtils;

import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class SubtitleShowSuccessCallback implements JsonCallback {
	SubtitleShowSuccessCallback(SubtitleShowActivity activity) {
		super();
		this.activity = activity;
	}

	final SubtitleShowActivity activity;

	@Override
	public void onResult(JSONObject result) {
		Logger.log(result);
		JSONObject response = AppUtils.optJsonObject(result,"mysub");
		
		activity.subtitleArray = AppUtils.optJsonArray(response,"sub");
		// subtitleArray is replaced before the refresh, so the adapter reads the new array.
		activity.subtitleAdapter.notifyDataSetChanged();
		// The dialog is closed last, after the list already has the new data.
		LoadingDialog.dismiss(activity.context);
	}
}
