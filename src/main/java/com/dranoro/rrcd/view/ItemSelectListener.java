/*
 * index is the tapped row, which is also the folder's position in the list.
 */
package com.dranoro.rrcd.view;

/**
 * Told which folder row of FolderPopupWindow was chosen.
 */
public interface ItemSelectListener {
    void onItemSelected(int index);
}
