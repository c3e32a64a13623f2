/*
 * Handles the server reply to a subtitle translation submission. On "success" it clears the input
 * box and shows a toast; otherwise it shows the reply's "err" text in an alert.
 */
package com.dranoro.rrcd.activity;

import android.widget.Toast;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.log.Logger;
import org.json.JSONObject;

class SubmitCallback implements JsonCallback {
    final TranslateSubtitleActivity activity;

    SubmitCallback(TranslateSubtitleActivity translateSubtitleActivity) {
        this.activity = translateSubtitleActivity;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        Logger.log(jsonObject);
        if (AppUtils.optJsonString(jsonObject, "status").equals("success")) {
            this.activity.contentEdit.setText("");
            Toast.makeText(this.activity.context, "翻译提交成功", Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.showAlert(this.activity.context, AppUtils.optJsonString(jsonObject, "err"), "确定");
        }
        // The flag is cleared on either outcome, so the activity accepts another submission.
        this.activity.submitting = false;
    }
}
