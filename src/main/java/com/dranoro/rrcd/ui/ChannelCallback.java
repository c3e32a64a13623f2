/*
 * Handles a successful channel request: logs the response, takes the array under channel.mychannel
 * as the fragment's new dataList, redraws the adapter and ends the pull-to-refresh animation.
 */
package com.dranoro.rrcd.ui;

import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.util.AppUtils;
import org.json.JSONObject;

class ChannelCallback implements JsonCallback {
    final RefreshListFragment owner;

    ChannelCallback(RefreshListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(JSONObject data) {
        Logger.log(data);
        this.owner.dataList = AppUtils.optJsonArray(AppUtils.optJsonObject(data, "channel"), "mychannel");
        this.owner.adapter.notifyDataSetChanged();
        this.owner.listView.finishRefresh();
    }
}
