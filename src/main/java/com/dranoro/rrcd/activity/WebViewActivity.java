/*
 * Shows one web page in a WebView. The title bar's text comes from the title value and the page
 * from the url value, both read from the intent extras or saved state. The page loads with
 * JavaScript, DOM storage, zoom controls and overview mode on, and a loading dialog appears before
 * loadUrl. ArticleWebViewClient receives the page events. The dialog is closed on back press,
 * pause and destroy, and title and url are saved so the same page loads after recreation.
 */
package com.dranoro.rrcd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.log.Logger;

import org.lcsky.LoadingDialog;

public class WebViewActivity extends BaseActivity {
	private String title;
	private String url;
	private WebView webView;
	
	/**
	 * 初始化导航条
	 */
	private void initTitleBar() {
		ImageView backImageView = (ImageView) findViewById(R.id.titleBackButton);
		backImageView.setOnClickListener(new BackClickListener(this));
		((TextView) findViewById(R.id.titleTextView)).setText(title);
	}
	
	protected void initViews() {
		webView=(WebView) findViewById(R.id.webView);

		WebSettings webSettings=webView.getSettings();   
		webSettings.setBuiltInZoomControls(true);   
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort (true);
		// A wide viewport together with overview mode fits a wide page to the screen width when it
		// first appears.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webView.requestFocus();
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new ArticleWebViewClient(this));
	}
	
	protected void loadPage(){
		LoadingDialog.show(this,"数据加载中",true);
		webView.loadUrl(url);
	}
	
	protected void initListeners() {

	}

	/**
	 * Back always finishes the screen rather than stepping back through WebView history. Both the
	 * requested URL and the current URL are logged first.
	 */
	@Override
	public void onBackPressed() {
		LoadingDialog.dismiss(this);
		Logger.log(url);
		Logger.log(webView.getUrl());
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			title = savedInstanceState.getString("title");
			url = savedInstanceState.getString("url");
		} else {
			Intent intent = getIntent();
			title = intent.getStringExtra("title");
			url = intent.getStringExtra("url");
		}
		setContentView(R.layout.web_view);
		initTitleBar();
		initViews();
		loadPage();
		initListeners();
	}
	
	protected void onDestroy() {
		super.onDestroy();		
		LoadingDialog.dismiss(this);
	}
	
	protected void onPause() {
		super.onPause();		
		LoadingDialog.dismiss(this);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("url", url);
		outState.putString("title", title);
	}
	
}
