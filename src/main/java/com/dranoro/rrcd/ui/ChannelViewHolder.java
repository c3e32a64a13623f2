/*
 * Caches the name TextView of one channel row, stored as the row's tag.
 */
package com.dranoro.rrcd.ui;

import android.widget.TextView;

class ChannelViewHolder {
    TextView nameText;

    ChannelViewHolder() {
    }
}
