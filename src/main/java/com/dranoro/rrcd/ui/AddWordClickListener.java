/*
 * Saves one looked-up word and its explanation to the word book when its add button is tapped,
 * then reports the outcome of WatchRecord.saveRecord in a short toast.
 */
package com.dranoro.rrcd.ui;

import android.view.View;
import android.widget.Toast;

import com.dranoro.rrcd.storage.WatchRecord;
import com.dranoro.rrcd.util.AppUtils;

class AddWordClickListener implements View.OnClickListener
{
    final WordLookupAdapter adapter;
    private final String word;
    private final String explain;

    @Override
    public void onClick(View view)
    {
        WatchRecord w = new WatchRecord();
        w.word = word;
        w.translation = explain;
        w.timestamp = AppUtils.currentTimeSeconds();
        // Each tap builds a new record stamped in seconds. A false return is reported only as the
        // word already being in the word book.
        if (WatchRecord.saveRecord(w))
        {
            Toast.makeText(adapter.fragment.getActivity(), "单词" + word + "已加入生词本.", Toast.LENGTH_SHORT).show();
        } else
        {
            Toast.makeText(adapter.fragment.getActivity(), "生词本已经有该单词了!", Toast.LENGTH_SHORT).show();
        }
    }

    AddWordClickListener(WordLookupAdapter adapter2, String s, String s1)
    {
        adapter = adapter2;
        word = s;
        explain = s1;
    }
}
