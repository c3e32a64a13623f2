/*
 * Self-rescheduling poll run on the activity's handler every searchDelayMillis. It shares the
 * keyword, keywordSearched and historyLoaded flags with the activity and its adapter.
 */
package com.dranoro.rrcd.activity;

/**
 * 定时检查关键字：有关键字时执行查询，否则显示一次历史记录
 */
class SearchPollTask implements Runnable {
    final SearchActivity activity;

    SearchPollTask(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    public void run() {
        try {
            // Rescheduling comes first, so the loop keeps going even when a search is skipped or
            // throws.
            activity.handler.postDelayed(this, activity.searchDelayMillis);
            if (activity.keywordSearched) {
                return;
            }

            if (!activity.keyword.equals("")) {
                activity.historyLoaded = false;
                activity.doSearch();
                activity.keywordSearched = true;
            } else if (! activity.historyLoaded) {
                activity.historyLoaded = true;
                activity.refreshHistory();
            }
        } catch (Exception e) {
        }
    }
}
