/*
 * Forwards the list view's load event to HomeFragment.loadMore, which appends the next response to
 * the list.
 */
package com.dranoro.rrcd.ui;

import com.dranoro.rrcd.view.OnLoadListener;

class LoadMoreHomeListener implements OnLoadListener {
    final HomeFragment owner;

    LoadMoreHomeListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoad() {
        this.owner.loadMore();
    }
}
