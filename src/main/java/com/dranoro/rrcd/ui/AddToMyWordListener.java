/*
 * Saves the clicked dictionary entry as a WatchRecord and tells the user the outcome in a short
 * toast.
 */
package com.dranoro.rrcd.ui;

import android.view.View;
import android.widget.Toast;

import com.dranoro.rrcd.storage.WatchRecord;
import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.xml.WordEntry;

class AddToMyWordListener implements View.OnClickListener {
    private final WordEntry item;
    final WordFragment owner;

    AddToMyWordListener(WordFragment owner, WordEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        WatchRecord record = new WatchRecord();
        record.word = item.keyword;
        record.translation = item.explanation;
        // The timestamp becomes the record's ctime ordering value when stored in the myword list.
        record.timestamp = AppUtils.currentTimeSeconds();
        // The returned boolean picks the message: true reports the word as added to the word book,
        // false says it is already there.
        boolean result = WatchRecord.saveRecord(record);
        if(result) {
            Toast toast = Toast.makeText(owner.fragment.getActivity(), "单词" + item.keyword + "已加入生词本.", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            Toast toast = Toast.makeText(owner.fragment.getActivity(), "生词本已经有该单词了!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
