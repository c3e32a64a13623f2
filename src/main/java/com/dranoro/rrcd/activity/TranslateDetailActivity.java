/*
 * Screen for one subtitle's details: a cover image, title and text views above a CustomListView
 * backed by SubtitleListAdapter2. onCreate takes subtitleId from saved state or the intent and
 * binds the views. It requests the user-sub endpoint with subtitleId as subid and wires the back
 * button. The response goes to TranslateDetailCallback or TranslateDetailErrorCallback.
 * onSaveInstanceState stores subtitleId so a recreated screen requests the same item.
 */
package com.dranoro.rrcd.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.api.ApiEndpoints;
import com.dranoro.rrcd.api.RrcdApiClient;
import com.dranoro.rrcd.view.CustomListView;

import org.json.JSONArray;
import org.lcsky.LoadingDialog;

import java.util.LinkedHashMap;

public class TranslateDetailActivity extends BaseActivity implements View.OnClickListener {
	ImageView coverImage;
	TextView titleTextView;
	TextView cnTextView;
	TextView enTextView;
	
	Context context;
	private CustomListView listView = null;
	SubtitleListAdapter2 adapter;
	private String subtitleId;
	
	
	JSONArray subtitleList;

	
	protected void initViews() {
		
		coverImage=(ImageView)findViewById(R.id.subImageView);
		titleTextView=(TextView)findViewById(R.id.subtitle);
		cnTextView=(TextView)findViewById(R.id.cn);
		enTextView=(TextView)findViewById(R.id.en);
		
		listView =(CustomListView)findViewById(R.id.customListView);
		adapter = new SubtitleListAdapter2(this);
		listView.setAdapter(adapter);
	}
	
	protected void loadData(){
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		// If the intent lacks the extra, subtitleId is null and is put into the map as it is.
		params.put("subid", subtitleId);
		RrcdApiClient.getInstance().getJson(ApiEndpoints.getUserSubPath(),params,new TranslateDetailCallback(this),new TranslateDetailErrorCallback(this));
	}
	
	protected void initListeners() {
		findViewById(R.id.backButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backButton:
				finish();
				break;
			default:
				break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.translate_detail);

		if (savedInstanceState != null) {
			subtitleId = savedInstanceState.getString("subtitleId");
		} else {
			subtitleId = getIntent().getStringExtra("subtitleId");
		}
		context=this;
		// initViews runs before loadData so the adapter and views already exist when a response is
		// handled.
		initViews();
		loadData();
		initListeners();
	}
	
	protected void onDestroy() {
		super.onDestroy();		
		LoadingDialog.dismiss(context);
	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under the same key that onCreate reads back.
		outState.putString("subtitleId", subtitleId);
	}
	
}
