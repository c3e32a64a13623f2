/*
 * Handles a successful sub request: logs the response, takes its top-level sub array as the
 * fragment's dataList, redraws the adapter and ends the refresh animation.
 */
package com.dranoro.rrcd.ui;

import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.api.JsonCallback;
import com.dranoro.rrcd.util.AppUtils;
import org.json.JSONObject;

class SubCallback implements JsonCallback {
    final RefreshListFragment owner;

    SubCallback(RefreshListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(JSONObject data) {
        Logger.log(data);
        this.owner.dataList = AppUtils.optJsonArray(data, "sub");
        this.owner.adapter.notifyDataSetChanged();
        this.owner.listView.finishRefresh();
    }
}
