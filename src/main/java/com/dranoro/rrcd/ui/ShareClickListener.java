/*
 * On click, passes the entry's subAudio to AppUtils.playAudio; despite the class name, the click
 * shares nothing.
 */
package com.dranoro.rrcd.ui;

import android.view.View;

import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.xml.WordEntry;

class ShareClickListener implements View.OnClickListener {
    private final WordEntry item;
    final WordFragment owner;

    ShareClickListener(WordFragment owner, WordEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playAudio(item.subAudio);
    }
}
