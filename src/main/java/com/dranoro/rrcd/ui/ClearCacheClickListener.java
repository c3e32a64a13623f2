/*
 * Confirm handler of the clear-cache dialog. It empties the cache folder through CacheManager and
 * updates the settings page label.
 */
package com.dranoro.rrcd.ui;

import android.content.DialogInterface;

import com.dranoro.rrcd.helper.CacheManager;

class ClearCacheClickListener implements DialogInterface.OnClickListener
{
	final SettingsFragment fragment;

	@Override
	public void onClick(DialogInterface dialoginterface, int i)
	{
		try
		{
			CacheManager.deleteFolder(CacheManager.getCachePath(), false);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// Runs even when deletion threw, so the label shows 0MB regardless.
		fragment.cacheSizeText.setText("清除缓存 (0MB)");
		dialoginterface.dismiss();
	}

	ClearCacheClickListener(SettingsFragment settingsfragment)
	{
		fragment = settingsfragment;
	}
}
