/*
 * Reveals a row's hidden word text on tap and sets the fragment's expanded flag, so later rebinds
 * keep it shown.
 */
package com.dranoro.rrcd.ui;

import android.view.View;

import com.dranoro.rrcd.R;

class ResourceExpandListener implements View.OnClickListener
{
	final ResourceListAdapter adapter;
	private final View itemView;

	@Override
	public void onClick(View view)
	{
		itemView.findViewById(R.id.text_feature_word).setVisibility(View.VISIBLE);
		adapter.fragment.expanded = true;
	}

	ResourceExpandListener(ResourceListAdapter resourcelistadapter, View view)
	{
		adapter = resourcelistadapter;
		itemView = view;
	}
}
