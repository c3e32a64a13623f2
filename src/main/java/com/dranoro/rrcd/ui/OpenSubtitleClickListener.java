/*
 * Opens SubtitleShowActivity when a word row's cover image is clicked. The entry's subId goes in
 * as the subtitleId extra, and the adapter's HomeFragment starts the activity.
 */
package com.dranoro.rrcd.ui;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.activity.SubtitleShowActivity;
import com.dranoro.rrcd.xml.WordEntry;

class OpenSubtitleClickListener implements View.OnClickListener {
    final WordFragment owner;
    private final WordEntry item;

    OpenSubtitleClickListener(WordFragment owner, WordEntry item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        Intent i = new Intent(this.owner.fragment.getActivity(), SubtitleShowActivity.class);
        i.putExtra("subtitleId", this.item.subId);
        this.owner.fragment.startActivity(i);
    }
}
