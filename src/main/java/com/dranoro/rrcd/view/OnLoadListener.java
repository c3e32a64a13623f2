/*
 * Also called when the footer is tapped; the list waits for finishLoad before loading again.
 */
package com.dranoro.rrcd.view;

/**
 * Called by CustomListView when the list is scrolled to its last row, to load the next page.
 */
public interface OnLoadListener {
    void onLoad();
}
