/*
 * Plays the audio of one example sentence, using the URL captured when WordAdapter bound that row.
 */
package com.dranoro.rrcd.activity;

import android.view.View;

import com.dranoro.rrcd.util.AppUtils;

class SubAudioClickListener implements View.OnClickListener {
    final WordAdapter adapter;
    private final String audioUrl;

    SubAudioClickListener(WordAdapter wordAdapter, String str) {
        this.adapter = wordAdapter;
        this.audioUrl = str;
    }

    public void onClick(View view) {
        AppUtils.playAudio(this.audioUrl);
    }
}
