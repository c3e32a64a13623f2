/*
 * Failure path of the subtitle translation submission.
 */
package com.dranoro.rrcd.activity;

import android.widget.Toast;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.log.Logger;
import org.json.JSONObject;

class SubmitErrorCallback implements JsonCallback {
    final TranslateSubtitleActivity activity;

    SubmitErrorCallback(TranslateSubtitleActivity translateSubtitleActivity) {
        this.activity = translateSubtitleActivity;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        // The submitting flag is cleared first so a new submission can start. The reply is then
        // logged and a short network-error toast is shown.
        this.activity.submitting = false;
        Logger.log(jsonObject);
        Toast.makeText(this.activity.context, "网络不给力", Toast.LENGTH_SHORT).show();
    }
}
