/*
 * On click, opens MyWordActivity. The Intent is built from owner.fragment's activity and started
 * through that fragment rather than the activity.
 */
package com.dranoro.rrcd.ui;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.activity.MyWordActivity;

class MyWordButtonListener implements View.OnClickListener {
    final WordFragment owner;

    MyWordButtonListener(WordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.fragment.getActivity(), MyWordActivity.class);
        owner.fragment.startActivity(intent);
    }
}
