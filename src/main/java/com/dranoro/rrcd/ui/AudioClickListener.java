/*
 * Passes the audio URL captured for one subtitle row to AppUtils.playAudio each time that row's
 * cover image is tapped.
 */
package com.dranoro.rrcd.ui;

import android.view.View;

import com.dranoro.rrcd.util.AppUtils;

class AudioClickListener implements View.OnClickListener
{
	final ResourceListAdapter adapter;
	private final String audioUrl;

	@Override
	public void onClick(View v)
	{
		AppUtils.playAudio(audioUrl);
	}

	AudioClickListener(ResourceListAdapter resourcelistadapter, String s)
	{
		adapter = resourcelistadapter;
		audioUrl = s;
	}
}
