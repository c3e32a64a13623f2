/*
 * Handles a successful film detail response. It copies the title, intro and poster URL onto
 * FilmShowActivity, shows them in its views, then dismisses the loading dialog.
 */
package com.dranoro.rrcd.activity;

import android.text.Html;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.log.Logger;
import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class FilmShowCallback implements JsonCallback {
    final FilmShowActivity activity;

    FilmShowCallback(FilmShowActivity filmShowActivity) {
        this.activity = filmShowActivity;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        Logger.log(jsonObject);
        // The activity fields are assigned first because the view updates below read them back.
        // The intro is rendered as HTML, so tags in it become text formatting rather than literal
        // characters.
        this.activity.filmName = AppUtils.optDecodedString(jsonObject, "title");
        Logger.log(this.activity.filmName);
        this.activity.filmIntro = AppUtils.optDecodedString(jsonObject, "intro");
        Logger.log(this.activity.filmIntro);
        this.activity.posterUrl = AppUtils.optDecodedString(jsonObject, "intropic");
        Logger.log(this.activity.posterUrl);
        this.activity.titleView.setText(this.activity.filmName);
        this.activity.infoView.setText(Html.fromHtml(this.activity.filmIntro));
        AppUtils.displayImage(this.activity.posterView, this.activity.posterUrl);
        LoadingDialog.dismiss(this.activity.context);
    }
}
