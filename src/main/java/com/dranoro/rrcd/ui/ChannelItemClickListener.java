/*
 * Opens WebViewActivity for one channel row, passing the item's name as the title extra and its
 * url as the url extra, through the adapter's fragment.
 */
package com.dranoro.rrcd.ui;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.activity.WebViewActivity;
import com.dranoro.rrcd.util.AppUtils;
import org.json.JSONObject;

class ChannelItemClickListener implements View.OnClickListener {
    final ChannelAdapter owner;
    private final JSONObject item;

    ChannelItemClickListener(ChannelAdapter owner, JSONObject item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.owner.fragment.getActivity(), WebViewActivity.class);
        intent.putExtra("title", AppUtils.optJsonString(this.item, "name"));
        // All spaces are stripped from the URL, so "a b.html" becomes "ab.html".
        intent.putExtra("url", AppUtils.optJsonString(this.item, "url").replace(" ", ""));
        this.owner.fragment.startActivity(intent);
    }
}
