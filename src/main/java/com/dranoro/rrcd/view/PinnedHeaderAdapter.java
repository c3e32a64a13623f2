/*
 * Two callbacks keyed by list position: one picks the header's state, the other fills its content.
 */
package com.dranoro.rrcd.view;

import android.view.View;

/**
 * The adapter side of PinnedHeaderListView: tells the list, for its first visible position, how to
 * show the pinned header, and fills the header for that position.
 */
public interface PinnedHeaderAdapter {
    /**
     * 0 = header hidden, 1 = header pinned at the top, 2 = header pushed up by the next group.
     */
    int getPinnedHeaderType(int position);

    /**
     * Writes the content for position into the header view; alpha is passed in by the list.
     */
    void configurePinnedHeader(View header, int position, int alpha);
}
