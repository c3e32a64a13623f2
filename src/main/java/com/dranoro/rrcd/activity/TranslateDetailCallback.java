/*
 * Handles the subtitle detail response for TranslateDetailActivity. It fills the cover, the title
 * and both subtitle lines, loads the nested translation list, then closes the loading dialog.
 */
package com.dranoro.rrcd.activity;

import android.view.ViewGroup;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.log.Logger;
import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class TranslateDetailCallback implements JsonCallback {
    final TranslateDetailActivity activity;

    TranslateDetailCallback(TranslateDetailActivity translateDetailActivity) {
        this.activity = translateDetailActivity;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        Logger.log(jsonObject);
        AppUtils.displayImageWithPlaceholder(this.activity.coverImage, AppUtils.optDecodedString(jsonObject, "subimg"), R.drawable.default_logo);
        // The cover is sized to the screen width at a 640:300 ratio using integer division. For
        // example, a 720-pixel width gives 720*300/640 = 337, with 337.5 truncated.
        int screenWidth = AppUtils.getScreenWidth(this.activity.context);
        ViewGroup.LayoutParams layoutParams = this.activity.coverImage.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (screenWidth * 300) / 640;
        this.activity.coverImage.setLayoutParams(layoutParams);
        this.activity.titleTextView.setText(AppUtils.optDecodedString(jsonObject, "filmname"));
        this.activity.cnTextView.setText(AppUtils.optDecodedString(jsonObject, "subcn"));
        this.activity.enTextView.setText(AppUtils.optDecodedString(jsonObject, "suben"));
        // The list is read from the "mysub" array inside the "sub" object. It is assigned before
        // notifyDataSetChanged so the adapter counts the new rows.
        this.activity.subtitleList = AppUtils.optJsonArray(AppUtils.optJsonObject(jsonObject, "sub"), "mysub");
        this.activity.adapter.notifyDataSetChanged();
        LoadingDialog.dismiss(this.activity.context);
    }
}
