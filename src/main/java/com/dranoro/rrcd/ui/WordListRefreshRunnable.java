/*
 * Posted to the main thread so that wordList changes on the same thread where the adapter reads
 * it; the array is handed over by reference.
 */
package com.dranoro.rrcd.ui;

import org.json.JSONArray;

/**
 * Hands the words that splitWords found to the fragment on the main thread and refreshes its
 * adapter, which reads wordList (the adapter may not exist yet; it then reads the new list).
 */
class WordListRefreshRunnable implements Runnable {
    final WordLookupFragment fragment;
    private final JSONArray found;

    WordListRefreshRunnable(WordLookupFragment wordLookupFragment, JSONArray foundList) {
        this.fragment = wordLookupFragment;
        this.found = foundList;
    }

    public void run() {
        // The list is replaced as a whole before notifying, so the adapter sees the new list on
        // its next pass.
        this.fragment.wordList = this.found;
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
