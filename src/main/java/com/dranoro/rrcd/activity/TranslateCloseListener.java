/*
 * Finishes TranslateActivity when the title bar's back image is clicked.
 */
package com.dranoro.rrcd.activity;

import android.view.View;

class TranslateCloseListener implements View.OnClickListener {
	TranslateCloseListener(TranslateActivity activity) {
		super();
		this.activity = activity;
	}

	final TranslateActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
