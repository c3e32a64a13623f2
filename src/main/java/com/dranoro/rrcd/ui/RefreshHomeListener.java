/*
 * Forwards a pull-to-refresh gesture to HomeFragment.loadList, which replaces the list with a new
 * response.
 */
package com.dranoro.rrcd.ui;

import com.dranoro.rrcd.view.OnRefreshListener;

class RefreshHomeListener implements OnRefreshListener {
    final HomeFragment owner;

    RefreshHomeListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        this.owner.loadList();
    }
}
