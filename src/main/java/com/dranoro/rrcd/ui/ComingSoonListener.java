/*
 * On click, shows an alert on owner.fragment's activity saying the feature is still under
 * development, with one confirm button.
 */
package com.dranoro.rrcd.ui;

import android.view.View;

import com.dranoro.rrcd.util.AppUtils;

class ComingSoonListener implements View.OnClickListener {
    final WordFragment owner;

    ComingSoonListener(WordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showAlert(owner.fragment.getActivity(), "此功能正在开发中...", "确定");
    }
}
