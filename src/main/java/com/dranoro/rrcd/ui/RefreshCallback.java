/*
 * Completes the first refresh started by HomeFragment.refreshList: replaces dataList with the
 * parsed words, redraws the adapter and ends the refresh animation.
 */
package com.dranoro.rrcd.ui;

import com.dranoro.rrcd.xml.WordParser;
import com.dranoro.rrcd.api.StringCallback;

class RefreshCallback implements StringCallback {
    final HomeFragment owner;

    RefreshCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String data) {
        this.owner.dataList = WordParser.parseWords(data);
        this.owner.adapter.notifyDataSetChanged();
        this.owner.listView.finishRefresh();
    }
}
