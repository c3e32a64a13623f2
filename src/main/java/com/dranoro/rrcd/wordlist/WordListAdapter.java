/*
 * Adapts a list of WatchRecord items to a pinned-header list, grouping rows by formatted date.
 * getView shows a date label on the first row of each group and a title view on the other rows,
 * and it binds per-row click and delete listeners. onScroll tells the list which item is on top,
 * and the list calls getPinnedHeaderType and configurePinnedHeader to draw the floating date.
 * Groups are found by comparing neighbouring items only, so records with the same date form one
 * group only when they are adjacent.
 */
package com.dranoro.rrcd.wordlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.storage.WatchRecord;
import com.dranoro.rrcd.view.PinnedHeaderAdapter;
import com.dranoro.rrcd.view.PinnedHeaderListView;

import java.util.ArrayList;

public class WordListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderAdapter {
    Context context;
    private LayoutInflater inflater;

    /**
     * This is the list MyWordActivity passed in, shared by reference; DeleteConfirmListener
     * removes entries from it, and a null list is treated as empty.
     */
    ArrayList words;

    public WordListAdapter(Context context, ArrayList words) {
        super();
        this.context = context;
        this.words = words;
        inflater = LayoutInflater.from(this.context);
    }

    // True when the item at i begins a new date group.
    private boolean isSectionStart(int i) {
        boolean z;
        String str = null;
        if (i == 0) {
            return true;
        }
        if (i < 0) {
            return false;
        }
        // Example: for dates A, A, B, position 1 matches its predecessor and is not a start, while
        // position 2 differs and is.
        WatchRecord record = (WatchRecord) getItem(i);
        WatchRecord record2 = (WatchRecord) getItem(i - 1);
        if (record == null || record2 == null) {
            return false;
        }
        String formattedDate = record.getFormattedDate();
        if (record2 != null) {
            str = record2.getFormattedDate();
        }
        // A missing date on either record counts as no new group.
        if (str == null || formattedDate == null) {
            z = false;
        } else {
            z = formattedDate.equals(str) ? false : true;
        }
        return z;
    }

    // True when the item at i is the last one of its date group.
    private boolean isSectionEnd(int i) {
        WatchRecord record = (WatchRecord) getItem(i);
        // For the last item, getItem(i + 1) returns null, so the last row is never reported as a
        // group end.
        WatchRecord record2 = (WatchRecord) getItem(i + 1);
        if (record == null || record2 == null) {
            return false;
        }
        String formattedDate = record.getFormattedDate();
        String formattedDate2 = record2.getFormattedDate();
        return (formattedDate == null || formattedDate2 == null) ? false : formattedDate.equals(formattedDate2) ? false : true;
    }

    @Override
    public int getPinnedHeaderType(int i) {
        // Returns 0 for an empty list or a negative position, 2 when item i is the last of its
        // date group, and 1 otherwise; for example, dates A, A, B give 1 at position 0 and 2 at
        // position 1.
        int i2 = 2;
        if (getCount() == 0 || i < 0) {
            return 0;
        }
        if (!isSectionEnd(i)) {
            i2 = 1;
        }
        return i2;
    }

    @Override
    public void configurePinnedHeader(View view, int i, int i2) {
        // Position i must be in range; an empty date leaves the header's previous text in place.
        String formattedDate = ((WatchRecord) getItem(i)).getFormattedDate();
        if (!TextUtils.isEmpty(formattedDate)) {
            ((TextView) view.findViewById(R.id.header_text)).setText(formattedDate);
        }
    }

    @Override
    public int getCount() {
        if (words != null)
            return words.size();
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Indices at or past the end give null instead of throwing, which the i + 1 lookup in
        // isSectionEnd relies on.
        if (words != null && i < getCount()) {
            return words.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift after a deletion.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View itemView = convertView;
        ViewHolder holder;
        if (itemView == null) {
            itemView = this.inflater.inflate(R.layout.myword_listview_item, null);
            holder = new ViewHolder(this);
            holder.sectionView = (TextView) itemView.findViewById(R.id.word_item_date);
            holder.wordView = (TextView) itemView.findViewById(R.id.sl_linearlayout);
            holder.translationView = (TextView) itemView.findViewById(R.id.word_translation);
            // The holder is stored in the view's tag, so later reuse of this row skips the
            // lookups.
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        WatchRecord item = (WatchRecord) getItem(i);
        holder.wordView.setText(item.word);
        holder.translationView.setText(item.translation);
        // Both views are set on every bind, because a recycled row may come from the other case.
        if (isSectionStart(i)) {
            holder.sectionView.setText(item.getFormattedDate());
            holder.sectionView.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.word_item_title).setVisibility(View.GONE);
        } else {
            holder.sectionView.setVisibility(View.GONE);
            itemView.findViewById(R.id.word_item_title).setVisibility(View.VISIBLE);
        }
        // New listeners on each bind capture this item and position, replacing those left from the
        // row's earlier use.
        itemView.findViewById(R.id.sl_linearlayout1).setOnClickListener(new WordDeleteClickListener(this, item, i));
        itemView.setOnClickListener(new WordClickListener(this, item));
        return itemView;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int i2, int i3) {
        // Only a PinnedHeaderListView gets header updates; scrolling any other list does nothing
        // here.
        if (absListView instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) absListView).updateHeader(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
