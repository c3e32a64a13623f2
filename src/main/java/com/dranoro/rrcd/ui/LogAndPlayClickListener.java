/*
 * On a click, writes the entry's subAudio value to the log and then plays the entry's wordAudio
 * through AppUtils.playAudio.
 */
package com.dranoro.rrcd.ui;

import android.view.View;

import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.xml.WordEntry;
import com.dranoro.rrcd.util.AppUtils;

class LogAndPlayClickListener implements View.OnClickListener {
    final WordFragment owner;
    private final WordEntry item;

    LogAndPlayClickListener(WordFragment owner, WordEntry item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        Logger.log(this.item.subAudio);
        AppUtils.playAudio(this.item.wordAudio);
    }
}
