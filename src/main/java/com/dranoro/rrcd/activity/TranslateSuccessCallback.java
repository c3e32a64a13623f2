/*
 * Success handler for TranslateActivity's list request. It logs the JSON, stores its top-level sub
 * array in subtitleList, refreshes the adapter and then closes the loading dialog.
 */
package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.util.AppUtils;

import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class TranslateSuccessCallback implements JsonCallback {
	TranslateSuccessCallback(TranslateActivity activity) {
		super();
		this.activity = activity;
	}

	final TranslateActivity activity;

	@Override
	public void onResult(JSONObject result) {
		Logger.log(result);
		
		activity.subtitleList = AppUtils.optJsonArray(result,"sub");
		activity.adapter.notifyDataSetChanged();
		LoadingDialog.dismiss(activity.context);
	}
}
