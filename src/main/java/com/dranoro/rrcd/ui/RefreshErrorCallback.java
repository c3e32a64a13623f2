/*
 * When the refresh started by refreshList fails, ends the refresh animation and shows a short
 * toast; dataList stays unchanged.
 */
package com.dranoro.rrcd.ui;

import android.widget.Toast;

import com.dranoro.rrcd.api.StringCallback;

class RefreshErrorCallback implements StringCallback {
    final HomeFragment owner;

    RefreshErrorCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String error) {
        this.owner.listView.finishRefresh();
        Toast.makeText(this.owner.getActivity(), "网络不给力", 0).show();
    }
}
