/*
 * Click on a word row: it opens WordShowActivity with the row's word and translation as the Intent
 * extras "word" and "translation". It starts the activity from the adapter's context, which
 * MyWordActivity passes in as itself.
 */
package com.dranoro.rrcd.wordlist;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.activity.WordShowActivity;
import com.dranoro.rrcd.storage.WatchRecord;

class WordClickListener implements View.OnClickListener {
    final WordListAdapter adapter;
    private final WatchRecord word;

    WordClickListener(WordListAdapter wordListAdapter, WatchRecord bean) {
        adapter = wordListAdapter;
        word = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, WordShowActivity.class);
        intent.putExtra("word", word.word);
        intent.putExtra("translation", word.translation);
        adapter.context.startActivity(intent);
    }
}
