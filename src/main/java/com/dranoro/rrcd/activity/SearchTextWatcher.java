/*
 * Only afterTextChanged acts; the other two callbacks stay empty, and all state lives in fields of
 * SearchActivity that the poll task reads.
 */
package com.dranoro.rrcd.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each edit of the search box to SearchPollTask: the new keyword, and a cleared keywordSearched
 * so the next poll searches it. An emptied box drops the old results so the history shows again.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        activity.keyword = s.toString();
        if ("".equals(activity.keyword)) {
            activity.searchResults = null;
        }
        // Cleared on every edit, even when the text goes back to a keyword already searched, so
        // that keyword is searched again.
        activity.keywordSearched = false;
    }
}
