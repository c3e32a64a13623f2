/*
 * Shows the detail of one subtitle record in a list. The subtitle id comes from saved state or
 * from the launching Intent and is sent to the subtitle context endpoint. The reply goes to
 * SubtitleShowSuccessCallback on success or SubtitleShowErrorCallback on failure. The close icon
 * in the title bar is handled by SubtitleShowCloseListener.
 */
package com.dranoro.rrcd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.api.ApiEndpoints;
import com.dranoro.rrcd.api.RrcdApiClient;
import com.dranoro.rrcd.view.CustomListView;

import org.lcsky.LoadingDialog;

import java.util.LinkedHashMap;
import org.json.JSONArray;

public class SubtitleShowActivity extends BaseActivity implements View.OnClickListener {
    private String subtitleId;
    Context context;
    private CustomListView subtitleList = null;
    SubtitleListAdapter subtitleAdapter;
    JSONArray subtitleArray;

    private void setupTitleBar() {
        ((TextView) findViewById(R.id.tvTitle)).setText("字幕详情");
        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener(new SubtitleShowCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.subtitle_show);
        // A saved Bundle takes priority over the Intent, so a recreated screen keeps the id stored
        // by onSaveInstanceState. A key missing from either source yields null.
        if (arg0 != null) {
            subtitleId = arg0.getString("subtitleId");
        } else {
            subtitleId = getIntent().getStringExtra("subtitleId");
        }
        context = this;
        setupTitleBar();
        initViews();
        initData();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog bound to this context when the screen is destroyed.
        LoadingDialog.dismiss(context);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("subtitleId", subtitleId);
    }

    protected void initViews() {
        subtitleList = (CustomListView)findViewById(R.id.subtitleList);
        subtitleAdapter = new SubtitleListAdapter(this);
        subtitleList.setAdapter(subtitleAdapter);
    }

    protected void initData() {
        LinkedHashMap queryParams = new LinkedHashMap();
        // The id is the only query parameter. The request is sent each time onCreate runs,
        // including after the screen is recreated.
        queryParams.put("id", subtitleId);
        RrcdApiClient.getInstance().getJson(ApiEndpoints.getSubtitleContextPath(), queryParams, new SubtitleShowSuccessCallback(this), new SubtitleShowErrorCallback(this));
    }

    protected void bindClickListeners() {
    }

    @Override
    public void onClick(View view) {
        new Intent();
        view.getId();
    }
}
