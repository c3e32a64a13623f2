/*
 * Profile and settings page. onCreateView loads the current UserAccount into userInfo, binds
 * views, fills them in refreshView, and routes the bound rows and the avatar to onClick. onClick
 * opens other activities, shows alerts or starts a picture pick. The avatar flow goes pick
 * (request 1001), then crop (request 1000), then uploadAvatar, whose callbacks update userInfo and
 * avatarImage. avatarImage, userInfo and cacheSizeText are package fields read by the callback and
 * dialog listener classes.
 */
package com.dranoro.rrcd.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.dranoro.rrcd.R;
import com.dranoro.rrcd.activity.MyWordActivity;
import com.dranoro.rrcd.activity.PictureCropActivity;
import com.dranoro.rrcd.activity.ResetPasswordActivity;
import com.dranoro.rrcd.activity.SearchActivity;
import com.dranoro.rrcd.activity.SinglePhotoPickerActivity;
import com.dranoro.rrcd.activity.TranslateActivity;
import com.dranoro.rrcd.api.ApiEndpoints;
import com.dranoro.rrcd.api.RrcdApiClient;
import com.dranoro.rrcd.helper.CacheManager;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.storage.WatchRecord;
import com.dranoro.rrcd.util.AppUtils;

import org.lcsky.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 我的
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener
{

	View				rootView;
	ImageView			avatarImage;
	/**
	 * Replaced from UserAccount.getCurrent in onCreateView and on each reshow. The upload callback
	 * writes avatarUrl into it and saves it.
	 */
	UserAccount			userInfo;
	/**
	 * All of these are looked up in bindViews and registered in setClickListeners; onClick tells
	 * them apart by view id.
	 */
	private RelativeLayout logoutLayout, translateLayout, featureOneLayout, featureTwoLayout, featureThreeLayout, clearCacheLayout, resetPasswordLayout;
	private RelativeLayout myWordLayout;
	private LinearLayout searchLayout;
	private TextView	pointsText, usernameText;
	/**
	 * 缓存大小
	 */
	TextView			cacheSizeText;
	/**
	 * Set from the crop result's cropPath extra right before uploadAvatar reads it.
	 */
	private String croppedPicturePath;


	public void setClickListeners()
	{
		// bindViews must have run first, because every field used here is null until then.
		searchLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		myWordLayout.setOnClickListener(this);
		translateLayout.setOnClickListener(this);
		featureOneLayout.setOnClickListener(this);
		featureTwoLayout.setOnClickListener(this);
		featureThreeLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		resetPasswordLayout.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
	}


	/**
	 * 绑定控件
	 */
	public void bindViews(View rootView)
	{

		searchLayout = (LinearLayout) rootView.findViewById(R.id.layout_search);
		logoutLayout = (RelativeLayout) rootView.findViewById(R.id.layout_sign_out_top);
		myWordLayout = (RelativeLayout) rootView.findViewById(R.id.layout_my_word);
		translateLayout = (RelativeLayout) rootView.findViewById(R.id.layout_word_trans);
		featureOneLayout = (RelativeLayout) rootView.findViewById(R.id.layout_settings_hosts);
		featureTwoLayout = (RelativeLayout) rootView.findViewById(R.id.layout_settings_about);
		featureThreeLayout = (RelativeLayout) rootView.findViewById(R.id.layout_settings_feedback);
		resetPasswordLayout = (RelativeLayout) rootView.findViewById(R.id.layout_settings_reset_password);
		clearCacheLayout = (RelativeLayout) rootView.findViewById(R.id.layout_settings_cleanup);
		cacheSizeText = (TextView) rootView.findViewById(R.id.text_settings_cache_state);
		usernameText = (TextView) rootView.findViewById(R.id.text_settings_username);
		pointsText = (TextView) rootView.findViewById(R.id.text_settings_points);
		avatarImage = (ImageView) rootView.findViewById(R.id.image_avatar);

	}


	/**
	 * 根据实际数据刷新界面
	 */
	public void refreshView()
	{
		//刷新生词本单词个数
		pointsText.setText("" + WatchRecord.countRecords());
		// The avatar is shown from userInfo.avatarUrl, which AvatarUploadSuccessCallback replaces with
		// the server's "inf" value after an upload.
		AppUtils.displayImageFadeIn(avatarImage, userInfo.avatarUrl);
		usernameText.setText(userInfo.userName);

		// If getFolderSize throws, the label falls back to 0MB because cacheSize keeps its
		// starting value.
		long cacheSize = 0;
		try
		{
			//获取cache文件大小
			cacheSize = CacheManager.getFolderSize(CacheManager.getInstance().getCacheDir());
		} catch (Exception e)
		{
			e.printStackTrace();

		}
		cacheSizeText.setText("清除缓存 (" + (cacheSize) + "MB)");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A result code of 110 with request 1001 is the picked photo. Its "path" extra is sent to
		// PictureCropActivity with a 1:1 ratio under request 1000.
		if (resultCode == 110)
		{
			String returnedString = data.getStringExtra("path");

			if (requestCode == 1001)
			{
				Intent intent = new Intent(getActivity(), PictureCropActivity.class);
				intent.putExtra("picturePath", returnedString);
				intent.putExtra("ratioX", 1);
				intent.putExtra("ratioY", 1);
				startActivityForResult(intent, 1000);
			}
		}
		// Only RESULT_OK from the crop request leads to an upload; any other result leaves
		// croppedPicturePath unchanged.
		if (requestCode == 1000)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				// cropPath names the cropped file that uploadAvatar streams as the "file"
				// parameter.
				croppedPicturePath = data.getStringExtra("cropPath");

				uploadAvatar();

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void uploadAvatar(){
		RequestParams params = new RequestParams();

		// With no cropped path, or if the file cannot be opened, the request is still sent,
		// without a "file" part.
		if(croppedPicturePath!=null && !"".equals(croppedPicturePath)){
			File file = new File(croppedPicturePath);
			try
			{
				params.put("file", new FileInputStream(file));
			} catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}
		}
		params.put("type", "json");
		// The email and the stored password hash from userInfo go with every upload.
		params.put("email", userInfo.email);
		params.put("pwdmd5", userInfo.passwordHash);

		// Whichever of the two callbacks runs dismisses the dialog shown here.
		LoadingDialog.show(getActivity(), "提交中头像...", true);

		RrcdApiClient.getInstance().postParams(ApiEndpoints.getUploadHeadPicPath(), params, new AvatarUploadSuccessCallback(this), new AvatarUploadErrorCallback(this));

	}

	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{
			case R.id.layout_sign_out_top:
				// Logout and cache clearing happen only from their alerts' confirm listeners, not
				// on the first tap.
				AppUtils.showAlert(getActivity(), "注销账号", "确定", new LogoutClickListener(this));
				break;
			case R.id.layout_my_word:
				startActivity(new Intent(getActivity(), MyWordActivity.class));
				break;
			case R.id.layout_word_trans:
				startActivity(new Intent(getActivity(), TranslateActivity.class));
				break;
			case R.id.layout_settings_reset_password:
				startActivity(new Intent(getActivity(), ResetPasswordActivity.class));
				break;
			case R.id.layout_search:
				startActivity(new Intent(getActivity(), SearchActivity.class));
				break;

			case R.id.layout_settings_hosts:
				AppUtils.showAlert(getActivity(), "此功能正在开发中...", "确定");
				break;
			case R.id.layout_settings_about:
				AppUtils.showAlert(getActivity(), "此功能正在开发中...", "确定");

				break;
			case R.id.layout_settings_feedback:
				AppUtils.showAlert(getActivity(), "此功能正在开发中...", "确定");

				break;

			case R.id.layout_settings_cleanup:
				AppUtils.showAlert(getActivity(), "确定清除缓存？", "确定", new ClearCacheClickListener(this)
				);
				break;

			case R.id.image_avatar:
				// onActivityResult matches request code 1001 to start cropping.
				startActivityForResult(new Intent(getActivity(), SinglePhotoPickerActivity.class), 1001);
				break;

			default:
				break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		// 加载布局,R格式：R.layout.布局文件名 ,为了加载资源
		rootView = inflater.inflate(R.layout.settings_fragment, container, false);
		// Must be set before refreshView, which reads userInfo.avatarUrl and userInfo.userName.
		userInfo = UserAccount.getCurrent();
		bindViews(rootView);

		// 刷新界面文字
		refreshView();
		setClickListeners();

		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if (!hidden)
		{
			// 要显示的fragment
			long cacheSize = 0;
			// This repeats the size lookup from refreshView on reshow, so the label picks up cache
			// changes made while hidden; a failure leaves 0MB.
			try
			{
				cacheSize = CacheManager.getFolderSize(CacheManager.getInstance().getCacheDir());
			} catch (Exception e)
			{
				e.printStackTrace();

			}
			cacheSizeText.setText("清除缓存 (" + (cacheSize) + "MB)");
			// Only the username is redrawn from the reloaded account; the avatar and word count
			// keep what refreshView set.
			userInfo = UserAccount.getCurrent();

			usernameText.setText(userInfo.userName);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

}
