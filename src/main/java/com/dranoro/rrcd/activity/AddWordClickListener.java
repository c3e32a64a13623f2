/*
 * Saves the word currently shown on the word screen to the local vocabulary store when the
 * attached view is clicked, then reports the outcome in a short toast.
 */
package com.dranoro.rrcd.activity;

import android.view.View;
import android.widget.Toast;

import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.storage.WatchRecord;

class AddWordClickListener implements View.OnClickListener {
    final WordAdapter adapter;

    AddWordClickListener(WordAdapter wordAdapter) {
        this.adapter = wordAdapter;
    }

    public void onClick(View view) {
        WatchRecord watchRecord = new WatchRecord();
        watchRecord.word = this.adapter.activity.word;
        watchRecord.translation = this.adapter.activity.translation;
        watchRecord.timestamp = AppUtils.currentTimeSeconds();
        // The record carries the activity's word and translation and a timestamp in seconds. A
        // true result shows a toast naming the added word; false shows one saying the vocabulary
        // book already holds it.
        if (WatchRecord.saveRecord(watchRecord)) {
            Toast.makeText(this.adapter.activity.context, new StringBuilder("单词").append(this.adapter.activity.word).append("已加入生词本.").toString(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.adapter.activity.context, "生词本已经有该单词了!", Toast.LENGTH_SHORT).show();
        }
    }
}
