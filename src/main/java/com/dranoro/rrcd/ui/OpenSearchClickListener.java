/*
 * Starts SearchActivity from the home header's search control, using the adapter's HomeFragment
 * for both the context and startActivity.
 */
package com.dranoro.rrcd.ui;

import android.content.Intent;
import android.view.View;

import com.dranoro.rrcd.activity.SearchActivity;

class OpenSearchClickListener implements View.OnClickListener {
    final WordFragment owner;

    OpenSearchClickListener(WordFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.fragment.startActivity(new Intent(this.owner.fragment.getActivity(), SearchActivity.class));
    }
}
