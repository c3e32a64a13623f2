/*
 * Failure path of the film detail request: closes the loading dialog so the screen can be used
 * again and shows a short network-error toast, ignoring the response object.
 */
package com.dranoro.rrcd.activity;

import android.widget.Toast;

import com.dranoro.rrcd.api.JsonCallback;
import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class FilmShowErrorCallback implements JsonCallback {
    final FilmShowActivity activity;

    FilmShowErrorCallback(FilmShowActivity filmShowActivity) {
        this.activity = filmShowActivity;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        LoadingDialog.dismiss(this.activity.context);
        Toast.makeText(this.activity.context, "网络不给力", Toast.LENGTH_SHORT).show();
    }
}
