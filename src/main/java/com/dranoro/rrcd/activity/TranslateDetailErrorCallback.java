package com.dranoro.rrcd.activity;

import android.widget.Toast;

import com.dranoro.rrcd.api.JsonCallback;
import org.json.JSONObject;
import org.lcsky.LoadingDialog;

/**
 * Failure path of the subtitle detail request: closes the loading dialog and shows a short
 * network-error toast, ignoring the response object.
 */
class TranslateDetailErrorCallback implements JsonCallback {
    final TranslateDetailActivity activity;

    TranslateDetailErrorCallback(TranslateDetailActivity translateDetailActivity) {
        this.activity = translateDetailActivity;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        LoadingDialog.dismiss(this.activity.context);
        Toast.makeText(this.activity.context, "网络不给力", Toast.LENGTH_SHORT).show();
    }
}
