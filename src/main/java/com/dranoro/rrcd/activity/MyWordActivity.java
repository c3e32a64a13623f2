/*
 * Word-list screen. It takes the records returned by WatchRecord.listRecords and shows them in a
 * PinnedHeaderListView through WordListAdapter, with a date header pinned at the top. initViews
 * must run before loadWords, because loadWords sets the adapter on the list view that initViews
 * binds. The adapter also serves as the scroll listener, so the pinned header follows the first
 * visible item.
 */
package com.dranoro.rrcd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.storage.WatchRecord;
import com.dranoro.rrcd.view.PinnedHeaderListView;
import com.dranoro.rrcd.wordlist.WordListAdapter;

import java.util.ArrayList;

public class MyWordActivity extends BaseActivity implements View.OnClickListener {
    private String word;
    private String translation;

    private View headerView;

    private ArrayList words;

    private PinnedHeaderListView listView;

    private void initTitle() {
        ((TextView) findViewById(R.id.title)).setText("生词本");
        ((ImageView) findViewById(R.id.header_close)).setOnClickListener(new MyWordCloseListener(this));
    }

    protected void initViews() {
        this.listView = (PinnedHeaderListView) findViewById(R.id.word_listview);
        // Passing the list view as parent gives the header proper layout params, while false keeps
        // it from being added as a child.
        this.headerView = getLayoutInflater().inflate(R.layout.word_list_item_title, this.listView, false);
        this.listView.setPinnedHeader(this.headerView);
    }

    protected void loadWords() {
        // This same list instance goes to the adapter, and deletions remove entries from it.
        this.words = WatchRecord.listRecords();
        Logger.log(words);
        WordListAdapter adapter = new WordListAdapter(this, this.words);
        this.listView.setAdapter(adapter);
        // The adapter is both the data source and the scroll listener; its onScroll passes the
        // first visible position to updateHeader.
        this.listView.setOnScrollListener(adapter);
    }

    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_word);
        initTitle();
        initViews();
        loadWords();
        initListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("word", this.word);
        outState.putString("translation", this.translation);
    }
}
