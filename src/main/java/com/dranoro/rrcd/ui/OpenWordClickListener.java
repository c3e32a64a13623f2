/*
 * Opens WordShowActivity for a word row. The entry's keyword goes in as the word extra and its
 * explanation as the translation extra, the same two keys that WordLookupClickListener uses.
 */
package com.dranoro.rrcd.ui;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.activity.WordShowActivity;
import com.dranoro.rrcd.xml.WordEntry;

class OpenWordClickListener implements View.OnClickListener {
    final WordFragment owner;
    private final WordEntry item;

    OpenWordClickListener(WordFragment owner, WordEntry item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.owner.fragment.getActivity(), WordShowActivity.class);
        intent.putExtra("word", this.item.keyword);
        intent.putExtra("translation", this.item.explanation);
        this.owner.fragment.startActivity(intent);
    }
}
