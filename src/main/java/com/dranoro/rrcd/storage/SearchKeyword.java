/*
 * Pairs a text with a value, and forwards keyword searches and exact text lookups to the shared
 * data manager, returning its results unchanged.
 */
package com.dranoro.rrcd.storage;

import com.dranoro.rrcd.BaseApplication;

import java.util.ArrayList;

public class SearchKeyword {
    public String text;
    public String value;

    public static ArrayList listByKeyword(String keyword) {
        return BaseApplication.dataManager.searchWords(keyword);
    }

    public static SearchKeyword findByText(String text) {
        return BaseApplication.dataManager.findWord(text);
    }
}
