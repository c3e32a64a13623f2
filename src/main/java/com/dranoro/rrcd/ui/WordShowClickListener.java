/*
 * On click, opens WordShowActivity for the entry given at construction.
 */
package com.dranoro.rrcd.ui;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.activity.WordShowActivity;
import com.dranoro.rrcd.xml.WordEntry;

class WordShowClickListener implements View.OnClickListener {
    private final WordEntry item;
    final WordFragment owner;

    WordShowClickListener(WordFragment owner, WordEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.fragment.getActivity(), WordShowActivity.class);
        // The receiving activity must read these exact extra keys: "word" carries the entry's
        // keyword and "translation" its explanation, both as strings.
        intent.putExtra("word", item.keyword);
        intent.putExtra("translation", item.explanation);
        owner.fragment.startActivity(intent);
    }
}
