/*
 * On a failed sub request, ends the list's refresh animation and shows a short toast, leaving the
 * fragment's existing dataList in place.
 */
package com.dranoro.rrcd.ui;

import android.widget.Toast;

import com.dranoro.rrcd.api.JsonCallback;
import org.json.JSONObject;

class SubErrorCallback implements JsonCallback {
    final RefreshListFragment owner;

    SubErrorCallback(RefreshListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(JSONObject error) {
        this.owner.listView.finishRefresh();
        Toast.makeText(this.owner.getActivity(), "网络不给力", 0).show();
    }
}
