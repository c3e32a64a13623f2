/*
 * Error callback for the avatar upload. It logs, shows an alert asking the user to contact the
 * administrator, then dismisses the loading dialog opened by uploadAvatar.
 */
package com.dranoro.rrcd.ui;

import org.lcsky.LoadingDialog;

import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.util.AppUtils;

import org.json.JSONObject;

class AvatarUploadErrorCallback implements JsonCallback
{
	final SettingsFragment fragment;

	@Override
	public void onResult(JSONObject resultJson)
	{
		Logger.log("result");
		AppUtils.showAlert(fragment.getActivity(), "哎呀，出错了，请联系管理员", "确定");
		LoadingDialog.dismiss(fragment.getActivity());
	}

	AvatarUploadErrorCallback(SettingsFragment fragment)
	{
		this.fragment = fragment;
	}
}
