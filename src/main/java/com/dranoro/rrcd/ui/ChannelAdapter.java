/*
 * Backs the channel list of a RefreshListFragment. Row count and row content come straight from
 * the fragment's dataList, which the channel and sub callbacks replace before they call
 * notifyDataSetChanged. Each row inflates one layout and keeps its TextView in a ChannelViewHolder
 * stored as the view tag. Each bind also attaches a fresh click listener tied to that row's JSON
 * item.
 */
package com.dranoro.rrcd.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.util.AppUtils;
import org.json.JSONObject;

class ChannelAdapter extends BaseAdapter {
    final RefreshListFragment fragment;

    public ChannelAdapter(RefreshListFragment fragment) {
        this.fragment = fragment;
    }

    public int getCount() {
        // Reads the fragment's current array on every call, so a replaced dataList shows up after
        // notifyDataSetChanged.
        return this.fragment.dataList.length();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ChannelViewHolder holder = new ChannelViewHolder();
        if (view == null) {
            view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.view_channel_item, null);
            holder = new ChannelViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.nameText);
            view.setTag(holder);
        } else {
            holder = (ChannelViewHolder) view.getTag();
        }
        bindItem(position, holder, view);
        return view;
    }

    private void bindItem(int position, ChannelViewHolder viewHolder, View view) {
        JSONObject item = AppUtils.getJsonAt(this.fragment.dataList, position);
        viewHolder.nameText.setText(Html.fromHtml(AppUtils.optJsonString(item, "name")));
        // A recycled row gets a new listener here, which replaces the one bound to its earlier
        // item.
        view.setOnClickListener(new ChannelItemClickListener(this, item));
    }
}
