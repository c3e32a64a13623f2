/*
 * Confirm button of the delete-word dialog. It deletes the record from storage by its rowId,
 * removes the entry at the captured position from the adapter's list, refreshes the list view, and
 * then closes the dialog.
 */
package com.dranoro.rrcd.wordlist;

import android.content.DialogInterface;

import com.dranoro.rrcd.storage.WatchRecord;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final WordDeleteClickListener parent;
    private final WatchRecord word;
    private final int position;

    DeleteConfirmListener(WordDeleteClickListener wordDeleteClickListener, WatchRecord bean, int i) {
        parent = wordDeleteClickListener;
        word = bean;
        position = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        WatchRecord.deleteRecord(word.rowId);
        // position is the row index captured when getView bound this row.
        parent.adapter.words.remove(position);
        parent.adapter.notifyDataSetChanged();
        dialogInterface.dismiss();
    }
}
