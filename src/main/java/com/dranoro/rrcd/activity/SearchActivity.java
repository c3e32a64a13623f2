/*
 * Searches saved records by keyword and otherwise shows the history list. One list view and a hint
 * text take turns on screen. onCreate looks up the views, wires the listeners and then loads the
 * history. A SearchPollTask is posted to the handler one second after setup, and a
 * SearchTextWatcher observes the input. doSearch fills searchResults from SearchKeyword, then
 * shows either the refreshed list or the hint.
 */
package com.dranoro.rrcd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.storage.HistoryRecord;
import com.dranoro.rrcd.storage.SearchKeyword;
import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.view.CustomListView;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    EditText keywordInput;
    /**
     * Stays null until the first search; refreshHistory treats null and empty alike.
     */
    ArrayList searchResults;
    private CustomListView resultListView = null;
    ArrayList historyList;
    private SearchResultAdapter resultAdapter;
    Handler handler = new Handler();
    int searchDelayMillis = 1000;
    String keyword = "";
    boolean keywordSearched = false;
    boolean historyLoaded = true;

    /**
     * Does nothing while search results exist. Otherwise shows the list again (a no-match search
     * hid it) and redraws it from historyList.
     */
    final void refreshHistory() {
        if (searchResults != null && searchResults.size() != 0) {
            return;
        }
        showResults();
        resultAdapter.notifyDataSetChanged();
    }

    final void doSearch() {
        String input = keywordInput.getText().toString();
        Logger.log("search keyword:" + input);
        // An empty keyword only moves focus back to the input and leaves the current list and
        // results untouched.
        if ("".equals(input)) {
            keywordInput.requestFocus();
            return;
        }
        searchResults = SearchKeyword.listByKeyword(input);
        if (searchResults.size() > 0) {
            showResults();
            resultAdapter.notifyDataSetChanged();
        } else {
            showEmptyHint();
        }
    }

    /**
     * Picks the hint from the keyword field, not from the input box. With keyword "abc" the hint
     * quotes "abc" as having no matching records; with an empty keyword it asks the user to enter
     * one.
     */
    private void showEmptyHint() {
        resultListView.setVisibility(View.GONE);
        String hintText = null;
        if (!"".equals(keyword)) {
            hintText = "没有找到与 “" + keyword + "” 相关的纪录";
        } else {
            hintText = "请输入搜索的关键词";
        }
        ((TextView)findViewById(R.id.emptyHintText)).setText(hintText);
        ((TextView)findViewById(R.id.emptyHintText)).setVisibility(View.VISIBLE);
    }

    private void showResults() {
        resultListView.setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.emptyHintText)).setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        Logger.log("--------> hrer1");
        setContentView(R.layout.search);
        Logger.log("--------> hrer1");
        // initViews must come first, because bindClickListeners attaches to resultListView and
        // initData redraws through resultAdapter.
        initViews();
        Logger.log("--------> hrer1");
        bindClickListeners();
        Logger.log("--------> hrer1");
        initData();
        Logger.log("--------> hrer1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void initViews() {
        keywordInput = (EditText)findViewById(R.id.etSearchKeyword);
        resultListView = (CustomListView)findViewById(R.id.resultListView);
        resultAdapter = new SearchResultAdapter(this);
        resultListView.setAdapter(resultAdapter);
    }

    protected void initData() {
        historyLoaded = true;
        historyList = HistoryRecord.getHistoryList();
        refreshHistory();
    }

    protected void bindClickListeners() {
        ((Button)findViewById(R.id.btnCancel)).setOnClickListener(this);
        resultListView.setOnItemClickListener(new SearchItemClickListener(this));
        // Posted once, one second after the listeners are bound; nothing here posts it again.
        handler.postDelayed(new SearchPollTask(this), 1000L);
        keywordInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
        }
    }
}
