/*
 * Caches the cover, check mark, title and count views of one album row, and keeps the adapter that
 * created it.
 */
package com.dranoro.rrcd.album.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {
    ImageView coverView;
    ImageView checkView;
    TextView titleView;
    TextView countView;
    final AlbumAdapter adapter;

    AlbumViewHolder(AlbumAdapter albumAdapter) {
        adapter = albumAdapter;
    }
}
