/*
 * Screen showing a list in a CustomListView backed by TranslateListAdapter. onCreate reads
 * subtitleId from saved state or the launching intent and sets up the title bar and list. It then
 * shows a loading dialog and requests the sub-show endpoint. TranslateSuccessCallback stores the
 * returned sub array and refreshes the adapter, while TranslateErrorCallback closes the dialog and
 * shows a toast.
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

public class TranslateActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Set to this in onCreate so the callbacks can use it for the dialog and toasts.
	 */
	Context context;
	private CustomListView listView = null;
	TranslateListAdapter adapter;
	private String subtitleId;
	
	
	/**
	 * Filled by TranslateSuccessCallback and null until the first response.
	 */
	JSONArray subtitleList;
	
	
	/**
	 * 初始化导航条
	 */
	private void initTitleBar() {
		TextView textView=(TextView)findViewById(R.id.titleTextView);
		textView.setText("翻译");
		ImageView backImageView = (ImageView) findViewById(R.id.titleBackButton);
		backImageView.setOnClickListener(new TranslateCloseListener(this));
	}
	
	protected void initViews() {
		listView =(CustomListView)findViewById(R.id.customListView);
		
		adapter = new TranslateListAdapter(this);
		listView.setAdapter(adapter);
	}
	
	protected void loadData(){
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		LoadingDialog.show(context,"数据加载中",true);
		
		RrcdApiClient.getInstance().getJson(ApiEndpoints.getSubShowPath(),params,new TranslateSuccessCallback(this),new TranslateErrorCallback(this));
	}
	
	protected void initListeners() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.translate);
		
		if (savedInstanceState != null) {
			subtitleId = savedInstanceState.getString("subtitleId");
		} else {
			subtitleId = getIntent().getStringExtra("subtitleId");
		}
		// Must be set before loadData, which passes it to LoadingDialog.show.
		context=this;
		initTitleBar();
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
	}
	
}
