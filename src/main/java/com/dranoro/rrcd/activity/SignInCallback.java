/*
 * Closes the loading dialog on SignInActivity's context when a JSON response arrives. The result
 * itself is not read.
 */
package com.dranoro.rrcd.activity;

import com.dranoro.rrcd.api.JsonCallback;

import org.json.JSONObject;
import org.lcsky.LoadingDialog;

class SignInCallback implements JsonCallback {
	SignInCallback(SignInActivity signInActivity) {
		super();
		this.signInActivity = signInActivity;
	}

	final SignInActivity signInActivity;

	@Override
	public void onResult(JSONObject result) {
		LoadingDialog.dismiss(signInActivity.context);
	}
}
