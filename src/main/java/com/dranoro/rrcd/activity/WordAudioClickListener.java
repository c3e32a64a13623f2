/*
 * Plays the word's pronunciation from the activity's extraOne URL, which WordCallback sets from
 * "wordaudio".
 */
package com.dranoro.rrcd.activity;

import android.view.View;
import android.widget.Toast;

import com.dranoro.rrcd.util.AppUtils;

class WordAudioClickListener implements View.OnClickListener {
    final WordAdapter adapter;

    WordAudioClickListener(WordAdapter wordAdapter) {
        this.adapter = wordAdapter;
    }

    public void onClick(View view) {
        // An empty URL leaves nothing to play, so a toast about a poor network is shown instead.
        if (this.adapter.activity.extraOne.equals("")) {
            Toast.makeText(this.adapter.activity.context, "哎呀，网络不好哦!", Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.playAudio(this.adapter.activity.extraOne);
        }
    }
}
