/*
 * Finishes SubtitleShowActivity when the view it is attached to is clicked.
 */
package com.dranoro.rrcd.activity;

import android.view.View;

class SubtitleShowCloseListener implements View.OnClickListener {
	SubtitleShowCloseListener(SubtitleShowActivity activity) {
		super();
		this.activity = activity;
	}

	final SubtitleShowActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
