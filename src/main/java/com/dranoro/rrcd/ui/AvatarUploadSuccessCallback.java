/*
 * Handles the server's reply to an avatar upload started by SettingsFragment.uploadAvatar. The
 * loading dialog is dismissed first. A "status" of "success" then updates and redisplays the
 * avatar, while any other status shows an alert carrying the server's "inf" text.
 */
package com.dranoro.rrcd.ui;

import org.lcsky.LoadingDialog;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.util.AppUtils;

import org.json.JSONObject;

class AvatarUploadSuccessCallback implements JsonCallback
{
	final SettingsFragment fragment;

	@Override
	public void onResult(JSONObject resultJson)
	{

		LoadingDialog.dismiss(fragment.getActivity());
		if (AppUtils.optJsonString(resultJson, "status").equals("success"))
		{
			// On success, "inf" becomes the new avatarUrl. It is saved before the avatar is
			// redisplayed from it.
			fragment.userInfo.avatarUrl = AppUtils.optJsonString(resultJson, "inf");
			fragment.userInfo.save();
			AppUtils.displayImageFadeIn(fragment.avatarImage, fragment.userInfo.avatarUrl);
		} else
		{
			AppUtils.showAlert(fragment.getActivity(), "哎呀，出错了：" + AppUtils.optJsonString(resultJson, "inf"), "确定");
		}
	}

	AvatarUploadSuccessCallback(SettingsFragment fragment)
	{
		this.fragment = fragment;
	}
}
