/*
 * When a load-more request fails, ends the load-more indicator rather than the refresh one and
 * shows a short toast.
 */
package com.dranoro.rrcd.ui;

import android.widget.Toast;

import com.dranoro.rrcd.api.StringCallback;

class LoadMoreErrorCallback implements StringCallback {
    final HomeFragment owner;

    LoadMoreErrorCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String error) {
        this.owner.listView.finishLoad();
        Toast.makeText(this.owner.getActivity(), "网络不给力", 0).show();
    }
}
