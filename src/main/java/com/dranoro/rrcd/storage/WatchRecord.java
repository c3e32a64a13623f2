/*
 * Represents a saved word with its translation, row id and seconds timestamp; the static methods
 * hand adding, deleting, listing and counting straight to the shared data manager.
 */
package com.dranoro.rrcd.storage;

import com.dranoro.rrcd.BaseApplication;
import com.dranoro.rrcd.util.AppUtils;

import java.util.ArrayList;

public class WatchRecord {
    public String word;
    public int timestamp;
    public int rowId;
    public String translation;

    public static void deleteRecord(int rowId) {
        BaseApplication.dataManager.deleteMyWord(rowId);
    }

    public static boolean saveRecord(WatchRecord record) {
        return BaseApplication.dataManager.addMyWord(record);
    }

    public static ArrayList listRecords() {
        return BaseApplication.dataManager.getMyWords();
    }

    public static int countRecords() {
        return BaseApplication.dataManager.getMyWordCount();
    }

    public String getFormattedDate() {
        // The timestamp is in seconds, which is what formatTimestamp expects.
        return AppUtils.formatTimestamp(timestamp);
    }
}
