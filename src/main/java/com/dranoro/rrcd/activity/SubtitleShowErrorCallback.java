package com.dranoro.rrcd.activity;

import android.widget.Toast;

import com.dranoro.rrcd.api.JsonCallback;

import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class SubtitleShowErrorCallback implements JsonCallback {
	SubtitleShowErrorCallback(SubtitleShowActivity activity) {
		super();
		this.activity = activity;
	}

	final SubtitleShowActivity activity;

	@Override
	public void onResult(JSONObject result) {
		// Hides the dialog and shows a short network toast. subtitleArray keeps its previous value.
		LoadingDialog.dismiss(activity.context);
		Toast.makeText(activity.context, "网络不给力", Toast.LENGTH_SHORT).show();
	}
}
