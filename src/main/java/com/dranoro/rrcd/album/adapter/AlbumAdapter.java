/*
 * Adapter for photo albums. Each row shows an album's name, its photo count, a cover loaded
 * asynchronously from the first photo path through Universal Image Loader, and a check mark when
 * the album is selected. Items are AlbumItem objects, and rows are recycled through an
 * AlbumViewHolder stored in the view tag.
 */
package com.dranoro.rrcd.album.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dranoro.rrcd.R;
import com.dranoro.rrcd.album.model.AlbumItem;

import java.io.File;
import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {

    private Context context;
    private ArrayList items;

    private DisplayImageOptions options;

    public AlbumAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;

        // One placeholder drawable stands for loading, empty URI and failed loads.
        // resetViewBeforeLoading(false) leaves a recycled row's previous image in place until the
        // new one arrives.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_loading)
                .showImageForEmptyUri(R.drawable.image_loading)
                .showImageOnFail(R.drawable.image_loading)
                .resetViewBeforeLoading(false)
                .build();

    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumItem item = (AlbumItem) items.get(position);
        AlbumViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new AlbumViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .activity_album_item, parent, false);
            viewHolder.coverView = (ImageView) convertView.findViewById(R.id
                    .album_item_thumbnail);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id
                    .album_item_title);
            viewHolder.countView = (TextView) convertView.findViewById(R.id
                    .album_item_count);
            viewHolder.checkView = (ImageView) convertView.findViewById(R.id
                    .album_item_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AlbumViewHolder) convertView.getTag();
        }

        viewHolder.titleView.setText(item.name);
        // Appending an empty string turns the count into text, e.g. 12 paths give "12". Passing
        // the int directly would make setText read it as a resource id.
        viewHolder.countView.setText(item.paths.size() + "");

        if (item.paths.size() > 0) {
            String path = (String) item.paths.get(0);
            File file = new File(path);
            String url = Uri.fromFile(file).toString();
            ImageLoader.getInstance().displayImage(url, viewHolder.coverView, options);
        } else {
            viewHolder.coverView.setImageResource(R.drawable.default_logo);
        }

        if (item.checked) {
            viewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
            // shift on selection.
            viewHolder.checkView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
