/*
 * The popup and its AlbumAdapter share one folder list, so addPhoto and onItemClick change the
 * AlbumItem objects in place and then refresh the adapter.
 */
package com.dranoro.rrcd.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.album.adapter.AlbumAdapter;
import com.dranoro.rrcd.album.model.AlbumItem;

import java.util.ArrayList;

/**
 * Drop-down list of the photo folders (layout album_list, rows by AlbumAdapter). Tapping a row
 * marks that folder as the checked one, tells the ItemSelectListener its index and closes the
 * popup.
 */
public class FolderPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private final ArrayList<AlbumItem> folders;
    private final AlbumAdapter adapter;
    private ItemSelectListener itemSelectListener;

    public FolderPopupWindow(Context context, int width, int height, ArrayList<AlbumItem> folders) {
        // The last argument makes the popup focusable, so it receives key events such as back.
        super(LayoutInflater.from(context).inflate(R.layout.album_list, null), width, height, true);
        this.folders = folders;
        // Lets a touch outside the popup dismiss it.
        setOutsideTouchable(true);
        adapter = new AlbumAdapter(context, folders);
        ListView listView = (ListView) getContentView().findViewById(R.id.album_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        itemSelectListener = listener;
    }

    /** Puts a new photo first in the folder at folderIndex and refreshes its count. */
    public void addPhoto(String path, int folderIndex) {
        // folderIndex must be a valid index into the list. The path is inserted first, so the
        // newest photo is listed before the others.
        folders.get(folderIndex).paths.add(0, path);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clears every other folder's checked flag, so exactly one folder is checked.
        for (int i = 0; i < folders.size(); i++) {
            folders.get(i).checked = i == position;
        }
        adapter.notifyDataSetChanged();
        if (itemSelectListener != null) {
            // The listener runs before dismiss, while the popup is still showing.
            itemSelectListener.onItemSelected(position);
        }
        dismiss();
    }
}
