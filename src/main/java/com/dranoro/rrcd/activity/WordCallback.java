/*
 * Handles the word lookup response for WordShowActivity. It stores the extraTwo text, translation,
 * audio URL, example list and detail HTML on the activity, refreshes WordAdapter, then closes the
 * loading dialog.
 */
package com.dranoro.rrcd.activity;

import android.text.Html;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.log.Logger;
import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class WordCallback implements JsonCallback {
    final WordShowActivity activity;

    WordCallback(WordShowActivity wordShowActivity) {
        this.activity = wordShowActivity;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        Logger.log(jsonObject);
        // "yinbiao" arrives as HTML. Passing it through Html.fromHtml and toString keeps only its
        // plain text, with markup dropped and entities decoded, for the header's TextView.
        this.activity.extraTwo = Html.fromHtml(AppUtils.optDecodedString(jsonObject, "yinbiao")).toString();
        this.activity.translation = AppUtils.optDecodedString(jsonObject, "explain");
        this.activity.extraOne = AppUtils.optDecodedString(jsonObject, "wordaudio");
        // All fields are set before notifyDataSetChanged, since WordAdapter's getCount reads
        // resultList and detailHtml.
        this.activity.resultList = AppUtils.optJsonArray(AppUtils.optJsonObject(jsonObject, "mysub"), "sub");
        // The examples come from the "sub" array inside the "mysub" object. detailHtml is what
        // WordAdapter loads into the intro row's WebView.
        this.activity.detailHtml = AppUtils.optDecodedString(jsonObject, "detail");
        this.activity.adapter.notifyDataSetChanged();
        LoadingDialog.dismiss(this.activity.context);
    }
}
