/*
 * Cancel button of the delete-word confirmation opened by WordDeleteClickListener: it only
 * dismisses the dialog and leaves the record and the list unchanged.
 */
package com.dranoro.rrcd.wordlist;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final WordDeleteClickListener parent;

    CancelDeleteListener(WordDeleteClickListener wordDeleteClickListener) {
        parent = wordDeleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
