/*
 * On a successful load-more request, appends the parsed words to the fragment's existing dataList,
 * redraws the adapter and ends the load-more indicator.
 */
package com.dranoro.rrcd.ui;

import com.dranoro.rrcd.xml.WordParser;
import com.dranoro.rrcd.api.StringCallback;

class LoadMoreCallback implements StringCallback {
    final HomeFragment owner;

    LoadMoreCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String data) {
        this.owner.dataList.addAll(WordParser.parseWords(data));
        this.owner.adapter.notifyDataSetChanged();
        this.owner.listView.finishLoad();
    }
}
