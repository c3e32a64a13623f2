/*
 * Opens WordShowActivity with a given word and translation, sent as the word and translation
 * extras. Its WordLookupAdapter owner supplies the fragment used for the context and for
 * startActivity.
 */
package com.dranoro.rrcd.ui;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.activity.WordShowActivity;

class WordLookupClickListener implements View.OnClickListener {
    final WordLookupAdapter owner;
    private final String word;
    private final String translation;

    WordLookupClickListener(WordLookupAdapter owner, String word, String translation) {
        this.owner = owner;
        this.word = word;
        this.translation = translation;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.owner.fragment.getActivity(), WordShowActivity.class);
        intent.putExtra("word", this.word);
        intent.putExtra("translation", this.translation);
        this.owner.fragment.startActivity(intent);
    }
}
