/*
 * Plays the entry's wordAudio through AppUtils.playAudio when the row's audio icon is clicked;
 * nothing else happens.
 */
package com.dranoro.rrcd.ui;

import android.view.View;

import com.dranoro.rrcd.xml.WordEntry;
import com.dranoro.rrcd.util.AppUtils;

class PlayWordAudioClickListener implements View.OnClickListener {
    final WordFragment owner;
    private final WordEntry item;

    PlayWordAudioClickListener(WordFragment owner, WordEntry item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        AppUtils.playAudio(this.item.wordAudio);
    }
}
