/*
 * Opens the word detail screen for a tapped row, passing the word and translation as extras. Rows
 * come from history or from search results, depending on which one the activity currently shows.
 */
package com.dranoro.rrcd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranoro.rrcd.storage.HistoryRecord;
import com.dranoro.rrcd.storage.SearchKeyword;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent wordIntent = new Intent(activity, WordShowActivity.class);

        if (activity.historyLoaded) {
            // The data index is position - 1, so list position 1 reads element 0.
            HistoryRecord record = (HistoryRecord) activity.historyList.get(position - 1);
            wordIntent.putExtra("word", record.word);
            wordIntent.putExtra("translation", record.translation);

        } else {

            SearchKeyword keyword = (SearchKeyword) activity.searchResults.get(position - 1);
            wordIntent.putExtra("word", keyword.text);
            wordIntent.putExtra("translation", keyword.value);
            // Only a tapped search result is written to history; reopening a history entry adds no
            // new record.
            HistoryRecord.saveHistory(keyword.text, keyword.value);
        }
        activity.startActivity(wordIntent);
    }
}
