/*
 * Adapter for the home list. Position 0 is always a header with navigation and menu controls, and
 * every later position shows one WordEntry from HomeFragment.dataList. Two view types let the list
 * recycle headers and word rows separately, and word rows cache their views in a
 * WordItemViewHolder tag. Each bind attaches new click listeners that carry the entry, and those
 * listeners open activities or play audio through the adapter's fragment.
 */
package com.dranoro.rrcd.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.xml.WordEntry;
import com.dranoro.rrcd.util.AppUtils;

class WordFragment extends BaseAdapter {
    final HomeFragment fragment;

    public WordFragment(HomeFragment f) {
        this.fragment = f;
    }

    public int getCount() {
        // One extra slot for the header: a null list gives 1, and a list of 10 entries gives 11.
        return this.fragment.dataList != null ? this.fragment.dataList.size() + 1 : 1;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 a word row; getViewTypeCount must stay at 2 to match.
        return position == 0 ? 0 : 1;
    }

    public int getViewTypeCount() {
        return 2;
    }

    public View getView(int position, View view, ViewGroup parent) {
        WordItemViewHolder holder = new WordItemViewHolder();
        int type = getItemViewType(position);
        // Only word rows get a holder; a header view carries no tag, so it is never read back as
        // one.
        if (view == null) {
            if (type == 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_header, parent, false);
            } else {
                view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.view_word_item, null);
                holder = new WordItemViewHolder();
                holder.cover = (ImageView) view.findViewById(R.id.cover);
                holder.statusText = (TextView) view.findViewById(R.id.statusText);
                holder.wordText = (TextView) view.findViewById(R.id.wordText);
                holder.explainText = (TextView) view.findViewById(R.id.explainText);
                holder.timeText = (TextView) view.findViewById(R.id.timeText);
                holder.dateText = (TextView) view.findViewById(R.id.dateText);
                holder.countText = (TextView) view.findViewById(R.id.countText);
                view.setTag(holder);
            }
        } else if (type != 0) {
            holder = (WordItemViewHolder) view.getTag();
        }
        if (type == 0) {
            bindHeader(view);
        } else {
            bindWordItem(position, holder, view);
        }
        return view;
    }

    private void bindWordItem(int position, WordItemViewHolder viewHolder, View view) {
        // Position 1 maps to index 0 because position 0 is the header.
        WordEntry item = (WordEntry) this.fragment.dataList.get(position - 1);
        String subImage = item.subImage;
        // An empty or missing image URL shows the not-found drawable and keeps the existing layout
        // size.
        if (subImage == null || subImage.equals("")) {
            viewHolder.cover.setImageResource(R.drawable.bg_not_found);
        } else {
            AppUtils.displayImageWithPlaceholder(viewHolder.cover, subImage, R.drawable.bg_default);
            int width = AppUtils.getScreenWidth(this.fragment.getActivity());
            ViewGroup.LayoutParams params = viewHolder.cover.getLayoutParams();
            params.width = width;
            // Keeps a 640 by 300 shape using integer division: a width of 1080 gives 324000 / 640
            // = 506.
            params.height = (width * 300) / 640;
            viewHolder.cover.setLayoutParams(params);
            viewHolder.cover.setMaxWidth(width);
            viewHolder.cover.setMaxHeight(width);
        }
        viewHolder.statusText.setText(item.filmName);
        // Every literal occurrence of keyword is wrapped in the highlight; the rest of the line
        // stays as it is: "the cat sat" with "cat" gives "the <font…>cat</font> sat".
        String text = item.subEnglish.replace(item.keyword, "<font color='#F84B2D'>" + item.keyword + "</font>");
        // fromHtml turns the font tags into coloured spans, and any other markup in the subtitle
        // line is rendered too.
        viewHolder.explainText.setText(Html.fromHtml(text));
        viewHolder.explainText.setShadowLayer(2.0f, 1.0f, 1.0f, 14540253);
        viewHolder.wordText.setText(item.subChinese);
        viewHolder.wordText.setShadowLayer(2.0f, 1.0f, 1.0f, 14540253);
        viewHolder.timeText.setText(item.keyword);
        viewHolder.countText.setText(item.explanation);
        // Only the plain text of the parsed phonetic is kept, so its markup styling is dropped.
        viewHolder.dateText.setText(Html.fromHtml(item.phonetic).toString());
        // Listeners are set on every bind, so a recycled row never keeps a listener for its
        // previous entry.
        viewHolder.statusText.setOnClickListener(new OpenFilmClickListener(this, item));
        viewHolder.cover.setOnClickListener(new OpenSubtitleClickListener(this, item));
        view.findViewById(R.id.wordAudioImage).setOnClickListener(new PlayWordAudioClickListener(this, item));
        view.findViewById(R.id.dateText).setOnClickListener(new LogAndPlayClickListener(this, item));
        view.findViewById(R.id.timeText).setOnClickListener(new OpenWordClickListener(this, item));
        view.findViewById(R.id.shareImage).setOnClickListener(new ShareClickListener(this, item));
        view.findViewById(R.id.translateText).setOnClickListener(new WordShowClickListener(this, item));
        view.findViewById(R.id.addWordText).setOnClickListener(new AddToMyWordListener(this, item));
    }

    /**
     * Runs on each header bind and gives every header control a new listener tied to this adapter.
     */
    private void bindHeader(View view) {
        view.findViewById(R.id.openSearch).setOnClickListener(new OpenSearchClickListener(this));
        view.findViewById(R.id.myWordButton).setOnClickListener(new MyWordButtonListener(this));
        view.findViewById(R.id.myWordMenu).setOnClickListener(new MyWordMenuListener(this));
        view.findViewById(R.id.translateButton).setOnClickListener(new TranslateButtonListener(this));
        view.findViewById(R.id.translateToggle).setOnClickListener(new TranslateMenuListener(this));
        view.findViewById(R.id.yearButton).setOnClickListener(new ComingSoonListener(this));
        view.findViewById(R.id.yearMenu).setOnClickListener(new ComingSoonMenuListener(this));
        view.findViewById(R.id.hotKeywordText).setOnClickListener(new ComingSoonTabListener(this));
        view.findViewById(R.id.newKeywordText).setOnClickListener(new ComingSoonItemListener(this));
    }
}
