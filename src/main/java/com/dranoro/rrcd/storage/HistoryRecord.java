/*
 * Holds one looked-up word with its translation and a seconds timestamp, and passes reads and
 * writes of the history list through to the shared data manager.
 */
package com.dranoro.rrcd.storage;

import com.dranoro.rrcd.BaseApplication;
import com.dranoro.rrcd.util.AppUtils;

import java.util.ArrayList;

public class HistoryRecord {
    public String word;
    public int rowId;
    public String translation;
    public int timestamp;

    public static ArrayList getHistoryList() {
        return BaseApplication.dataManager.getHistory();
    }

    public static boolean saveHistory(String word, String translation) {
        HistoryRecord history = new HistoryRecord();
        history.word = word;
        history.translation = translation;
        // Seconds, not milliseconds; rowId is not set here and keeps its default 0.
        history.timestamp = AppUtils.currentTimeSeconds();
        return BaseApplication.dataManager.addHistory(history);
    }
}
