/*
 * Confirm handler for the logout dialog. It logs the account out through UserAccount, opens
 * SignInActivity with no extra parameters, then dismisses the dialog.
 */
package com.dranoro.rrcd.ui;

import android.content.DialogInterface;

import com.dranoro.rrcd.activity.SignInActivity;
import com.dranoro.rrcd.storage.UserAccount;
import com.dranoro.rrcd.util.AppUtils;

class LogoutClickListener implements DialogInterface.OnClickListener
{
	final SettingsFragment fragment;

	LogoutClickListener(SettingsFragment settingsfragment)
	{
		fragment = settingsfragment;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i)
    {
        UserAccount.logout();
        AppUtils.startActivityWithParams(fragment.getActivity(), SignInActivity.class, null);
        dialoginterface.dismiss();
    }
}
