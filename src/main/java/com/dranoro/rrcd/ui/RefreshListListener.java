/*
 * Forwards a pull-to-refresh gesture to the owning RefreshListFragment's loadList method.
 */
package com.dranoro.rrcd.ui;

import com.dranoro.rrcd.view.OnRefreshListener;

class RefreshListListener implements OnRefreshListener {
    final RefreshListFragment owner;

    RefreshListListener(RefreshListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        this.owner.loadList();
    }
}
