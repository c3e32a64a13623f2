/*
 * The header keeps showing its refreshing state until finishRefresh is called.
 */
package com.dranoro.rrcd.view;

/**
 * Called by CustomListView when the user pulls the list down far enough and releases it.
 */
public interface OnRefreshListener {
    void onRefresh();
}
