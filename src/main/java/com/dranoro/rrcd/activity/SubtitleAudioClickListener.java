/*
 * Click handler for a subtitle row's image. It passes the audio URL captured when the row was
 * bound to AppUtils.playAudio.
 */
package com.dranoro.rrcd.activity;

import android.view.View;

import com.dranoro.rrcd.util.AppUtils;

class SubtitleAudioClickListener implements View.OnClickListener {
	SubtitleAudioClickListener(SubtitleListAdapter adapter,final String subtitleAudioUrl) {
		super();
		this.adapter = adapter;
		this.subtitleAudioUrl=subtitleAudioUrl;
	}

	final SubtitleListAdapter adapter;
	private final String subtitleAudioUrl;

	@Override
	public void onClick(View v) {
		AppUtils.playAudio(subtitleAudioUrl);
	}
}
