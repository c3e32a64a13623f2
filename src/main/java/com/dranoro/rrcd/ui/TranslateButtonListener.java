/*
 * On click, opens TranslateActivity. The Intent is built from owner.fragment's activity and
 * started through that fragment rather than the activity.
 */
package com.dranoro.rrcd.ui;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.activity.TranslateActivity;

class TranslateButtonListener implements View.OnClickListener {
    final WordFragment owner;

    TranslateButtonListener(WordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.fragment.getActivity(), TranslateActivity.class);
        owner.fragment.startActivity(intent);
    }
}
