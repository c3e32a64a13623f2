/*
 * Screen where a signed-in user writes and submits a translation for one subtitle, with a two-page
 * ViewPager above the editor. Five strings come from saved state or the intent, are copied into
 * the two fragments before the pager is built, and are written back under the same keys on save.
 * Tab clicks move the pager. submit checks login and empty input, then posts the text with the
 * account's credentials and sets submitting so further taps do nothing while it stays true.
 */
package com.dranoro.rrcd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.api.ApiEndpoints;
import com.dranoro.rrcd.api.RrcdApiClient;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.ui.ResourceListFragment;
import com.dranoro.rrcd.ui.WordLookupFragment;
import com.dranoro.rrcd.util.AppUtils;

import org.lcsky.LoadingDialog;

import java.util.LinkedHashMap;

public class TranslateSubtitleActivity extends FragmentActivity implements View.OnClickListener {
	boolean submitting=false;
	private String sid, enText, cnText, coverUrl;
	private Button submitButton;
	EditText contentEdit;
	private RelativeLayout tabFirst, tabSecond;
	ViewPager viewPager;
	FragmentPagerAdapter pagerAdapter;
	/**
	 * Both fragments are created with the activity and receive their fields in onCreate, before
	 * initViews builds the pager adapter.
	 */
	ResourceListFragment firstFragment = new ResourceListFragment();
	WordLookupFragment secondFragment = new WordLookupFragment();
	/**
	 * Page order: index 0 is firstFragment and 1 is secondFragment, matching the tab indices in
	 * switchTab and onClick.
	 */
	Fragment[] fragments=new Fragment[]{firstFragment,secondFragment};
	Context context;
	private String subtitleId;
	private ImageView backButton;
	/**
	 * Swaps the tab backgrounds for page 0 or 1, and any other value changes nothing. It reads
	 * context, so it works only after onCreate has set it.
	 */
	final void switchTab(int currentTab){
		switch (currentTab) {
		case 0:
			tabFirst.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.subtitle_tab_1_selected));
			tabSecond.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.subtitle_tab_2_unselected));
			break;
			
		case 1:
			tabSecond.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.subtitle_tab_2_selected));
			tabFirst.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.subtitle_tab_1_unselected));
			break;
			
		default:
			break;
		}
	}
	private void submit() {
		// The login check comes first, so a signed-out user gets the prompt even when the text is
		// empty.
		if(!UserAccount.isLoggedIn()){
			AppUtils.showLoginPrompt(this);
			return;
		}
		String content=contentEdit.getText().toString();
		if(!submitting){
			// Text made only of whitespace counts as empty.
			if("".equals(content.trim())){
				Toast.makeText(context, "请输入翻译内容哦！", Toast.LENGTH_SHORT).show();
			}else{
				hideKeyboard();
				LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
				params.put("subid", subtitleId);
				params.put("sid", sid);
				// accountInfo was read once in onCreate, so these are the credentials current when
				// the screen was created.
				params.put("em", accountInfo.email);
				params.put("pwd", accountInfo.passwordHash);		
				params.put("tx2", content);
				// The flag is set before the call so a second tap cannot send the text twice.
				submitting=true;
				RrcdApiClient.getInstance().postJson(ApiEndpoints.getUploadSubPath(),params,new SubmitCallback(this),new SubmitErrorCallback(this));
			}
		}
	}
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
	}
	void initViews() {
		contentEdit = (EditText)findViewById(R.id.contentEdit);
		submitButton = (Button)findViewById(R.id.submitButton);
		backButton = (ImageView)findViewById(R.id.backButton);
		tabFirst = (RelativeLayout)findViewById(R.id.tabFirst);
		tabSecond = (RelativeLayout)findViewById(R.id.tabSecond);
		viewPager = (ViewPager)findViewById(R.id.viewPager);
		
		pagerAdapter=new SubtitlePagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// A limit of 1 keeps one page on each side alive, so with two pages both fragments stay
		// created.
		viewPager.setOffscreenPageLimit(1);

	}
	void resetPage(){
		viewPager.setCurrentItem(0);
	}
	void initListeners() {
		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		submitButton.setOnClickListener(this);
		viewPager.setOnPageChangeListener(new TranslatePageChangeListener(this));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.tabFirst:
			viewPager.setCurrentItem(0); 
			break;
		case R.id.tabSecond:
			viewPager.setCurrentItem(1);  
			break;
		case R.id.submitButton:
			submit();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.translate_subtitle);

		if (savedInstanceState != null) {
			subtitleId = savedInstanceState.getString("subtitleId");
			enText = savedInstanceState.getString("enString");
			cnText = savedInstanceState.getString("cnString");
			coverUrl = savedInstanceState.getString("subImage");
			sid = savedInstanceState.getString("sid");
		} else {
			Intent intent = getIntent();
			subtitleId = intent.getStringExtra("subtitleId");
			enText = intent.getStringExtra("enString");
			cnText = intent.getStringExtra("cnString");
			coverUrl = intent.getStringExtra("subImage");
			sid = intent.getStringExtra("sid");
		}
		context =this;
		accountInfo=UserAccount.getCurrent();
		// These fragment fields must be set before initViews builds the pager adapter.
		firstFragment.subtitleId=subtitleId;
		firstFragment.sid=sid;
		
		secondFragment.subtitleEn=enText;
		secondFragment.subtitleCn=cnText;
		secondFragment.imageUrl=coverUrl;
		
		// Runs SubtitleRefreshRunnable on a new thread, at the same time as the view setup that
		// follows.
		new Thread(new SubtitleRefreshRunnable(this)).start();
		initViews();
		resetPage();
		initListeners();
	}
	protected void onDestroy() {
		super.onDestroy();		
		LoadingDialog.dismiss(context);
	}
	private UserAccount accountInfo;
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same keys that onCreate restores, so a recreated activity rebuilds the
		// fragments with the same data.
		outState.putString("subtitleId", subtitleId);
		outState.putString("enString", enText);
		outState.putString("cnString", cnText);
		outState.putString("subImage", coverUrl);
		outState.putString("sid", sid);
	}
	
}
