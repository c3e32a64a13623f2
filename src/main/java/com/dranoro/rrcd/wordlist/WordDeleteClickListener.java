/*
 * Delete control of a word row: it shows a confirmation that names the word. DeleteConfirmListener
 * then removes the record at the captured position, and CancelDeleteListener only closes the
 * dialog.
 */
package com.dranoro.rrcd.wordlist;

import android.view.View;

import com.dranoro.rrcd.storage.WatchRecord;
import com.dranoro.rrcd.util.AppUtils;

class WordDeleteClickListener implements View.OnClickListener {
    final WordListAdapter adapter;
    private final WatchRecord word;
    private final int position;

    WordDeleteClickListener(WordListAdapter wordListAdapter, WatchRecord bean, int i) {
        adapter = wordListAdapter;
        word = bean;
        position = i;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showConfirm(adapter.context, "确定删除单词 " + word.word + " ?", "确定", new DeleteConfirmListener(this, word, position), "取消", new CancelDeleteListener(this));
    }
}
