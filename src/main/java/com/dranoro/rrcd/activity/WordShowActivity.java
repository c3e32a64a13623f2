/*
 * Screen for one word. It reads word and translation from saved state or the intent, sets the
 * title bar and attaches a WordAdapter to a CustomListView. It then requests the search endpoint
 * with the word as keyword, and WordCallback or WordErrorCallback receives the response.
 */
package com.dranoro.rrcd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.api.ApiEndpoints;
import com.dranoro.rrcd.api.RrcdApiClient;
import com.dranoro.rrcd.view.CustomListView;

import org.json.JSONArray;
import org.lcsky.LoadingDialog;

import java.util.LinkedHashMap;

public class WordShowActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * onCreate replaces this with the extra or the saved value, which is null if absent, so the
	 * empty default does not last.
	 */
	String word = "";
	String extraOne="";
	String translation="";
	String extraTwo="";
	TextView wordTextView;
	TextView phoneticTextView;
	TextView meaningTextView;
	Context context;
	WebView webView;
	/**
	 * Non-null from the start, so readers see length 0 before any response.
	 */
	JSONArray resultList=new JSONArray();
	String detailHtml="";
	private CustomListView listView = null;
	WordAdapter adapter;
	/**
	 * 初始化导航条
	 */
	private void initTitleBar() {
		TextView textView=(TextView)findViewById(R.id.titleTextView);
		textView.setText("单词详情");
		ImageView backImageView = (ImageView) findViewById(R.id.titleBackButton);
		backImageView.setOnClickListener(new FinishClickListener(this));
	}
	
	protected void initViews() {
		listView =(CustomListView)findViewById(R.id.customListView);
		adapter = new WordAdapter(this);
		listView.setAdapter(adapter);
	}
	
	protected void loadData(){
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("keyword", word);
		
		RrcdApiClient.getInstance().getJson(ApiEndpoints.getSearchPath(),params,new WordCallback(this),new WordErrorCallback(this));
	}
	
	protected void initListeners() {

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			default:
				break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			word = savedInstanceState.getString("word");
			translation = savedInstanceState.getString("translation");
		} else {
			Intent intent = getIntent();
			word = intent.getStringExtra("word");
			translation = intent.getStringExtra("translation");
		}
		// Set before initViews and loadData so anything created there can use it.
		context=this;
		setContentView(R.layout.word_show);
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
		// Uses the same keys that onCreate reads, so the same word is searched again after
		// recreation.
		outState.putString("word", word);
		outState.putString("translation", translation);
	}
	
}
