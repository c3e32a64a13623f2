/*
 * List adapter over whichever SearchActivity list is active: when historyLoaded is true, rows come
 * from historyList, otherwise from searchResults. getCount and getView read the same flag, so the
 * count and the row contents come from one list as long as the flag does not change between the
 * two calls. Each row shows a word and its translation.
 */
package com.dranoro.rrcd.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.storage.HistoryRecord;
import com.dranoro.rrcd.storage.SearchKeyword;

class SearchResultAdapter extends BaseAdapter {
    final SearchActivity activity;

    SearchResultAdapter(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    public int getCount() {
        // A missing list, history or results, yields zero rows rather than an exception.
        int size = 0;
        if (activity.historyLoaded) {
            if (activity.historyList != null) {
                size = activity.historyList.size();
            }
        } else {
            if (activity.searchResults != null) {
                size = activity.searchResults.size();
            }
        }
        return size;
    }

    public Object getItem(int position) {
        return 0;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder viewHolder;

        // New rows are inflated once and their text views cached in a SearchViewHolder tag;
        // recycled rows reuse that holder instead of calling findViewById again.
        if (convertView == null) {
            viewHolder = new SearchViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout
                    .activity_search_item, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.result_name);
            viewHolder.translationView = (TextView) convertView.findViewById(R.id
                    .result_translation);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchViewHolder) convertView.getTag();
        }

        if (activity.historyLoaded) {
            HistoryRecord item = (HistoryRecord) activity.historyList.get(position);
            viewHolder.nameView.setText(item.word);
            viewHolder.translationView.setText(item.translation);
        } else {
            SearchKeyword info = (SearchKeyword) activity.searchResults.get(position);
            viewHolder.nameView.setText(info.text);
            viewHolder.translationView.setText(info.value);
        }
        return convertView;
    }
}
