package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;

import org.a.c;
import org.lcsky.LoadingDialog;

/**
 * Only hides the loading dialog. The result itself is not read here.
 */
class SignInCallback implements JsonCallback {
	SignInCallback(SignInActivity signInActivity) {
		super();
		this.signInActivity = signInActivity;
	}

	final SignInActivity signInActivity;

	@Override
	public void onResult(c result) {
		LoadingDialog.dismiss(signInActivity.context);
	}
}
