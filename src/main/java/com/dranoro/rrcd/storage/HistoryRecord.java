package com.dranoro.rrcd.storage;

import com.dranoro.rrcd.BaseApplication;
import com.dranoro.rrcd.util.AppUtils;

import java.util.ArrayList;

public class HistoryRecord {
    public String title;
    public int rowId;
    public String url;
    public int timestamp;

    public static ArrayList getHistoryList() {
        return BaseApplication.appComponents.getHistory();
    }

    public static boolean saveHistory(String title, String url) {
        // rowId is left at 0. The timestamp is in seconds, as formatTimestamp expects.
        HistoryRecord history = new HistoryRecord();
        history.title = title;
        history.url = url;
        history.timestamp = AppUtils.currentTimeSeconds();
        return BaseApplication.appComponents.addHistory(history);
    }
}
