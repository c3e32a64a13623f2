/*
 * Drives the list on WordShowActivity. Row 0 is a header with the word, the extraTwo text, the
 * translation and add and audio buttons. Row 1 is a WebView showing detailHtml, and each later row
 * is one example from resultList. WordCallback fills the activity fields these rows read and then
 * calls notifyDataSetChanged, so getView binds from the activity's current state.
 */
package com.dranoro.rrcd.activity;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.util.AppUtils;
import org.json.JSONObject;

class WordAdapter extends BaseAdapter {
    final WordShowActivity activity;

    WordAdapter(WordShowActivity wordShowActivity) {
        this.activity = wordShowActivity;
    }

    private void bindSubtitle(int i, WordViewHolder wordViewHolder, View view) {
        // List position i maps to resultList index i - 2 because of the two leading rows. For
        // example, position 2 shows the first example.
        JSONObject jsonAt = AppUtils.getJsonAt(this.activity.resultList, i - 2);
        // Every literal occurrence of the word is wrapped in the highlight: "go, go" with "go"
        // gives "<font color='#FBBB52'>go</font>, <font color='#FBBB52'>go</font>".
        String str = AppUtils.optDecodedString(jsonAt, "suben").replace(this.activity.word, "<font color='#FBBB52'>" + this.activity.word + "</font>");
        wordViewHolder.subtitleCn.setText(AppUtils.optDecodedString(jsonAt, "subcn"));
        wordViewHolder.subtitleEn.setText(Html.fromHtml(str));
        wordViewHolder.filmName.setText(AppUtils.optDecodedString(jsonAt, "filmname"));
        AppUtils.displayImage(wordViewHolder.cover, AppUtils.optDecodedString(jsonAt, "subimg"));
        // The play button's listener is replaced on each bind, so it plays this row's "subaudio"
        // URL rather than that of the item the recycled row showed last.
        view.findViewById(R.id.activity_translate_word_list_item_play).setOnClickListener(new SubAudioClickListener(this, AppUtils.optDecodedString(jsonAt, "subaudio")));
    }

    private void bindHeader(View view) {
        // The header's TextViews are stored on the activity, which ends up holding the header view
        // bound most recently.
        this.activity.wordTextView = (TextView) view.findViewById(R.id.video_word_show_header_word);
        this.activity.phoneticTextView = (TextView) view.findViewById(R.id.video_word_show_header_phonetic);
        this.activity.meaningTextView = (TextView) view.findViewById(R.id.video_word_show_header_meaning);
        this.activity.wordTextView.setText(this.activity.word);
        this.activity.phoneticTextView.setText(this.activity.extraTwo);
        this.activity.meaningTextView.setText(this.activity.translation);
        // Both buttons read word, translation and extraOne from the activity when clicked, not
        // when bound.
        view.findViewById(R.id.video_word_show_header_add_button).setOnClickListener(new AddWordClickListener(this));
        view.findViewById(R.id.video_word_show_header_audio).setOnClickListener(new WordAudioClickListener(this));
    }

    private void bindIntro(View view) {
        // The WebView is saved on the activity, and the HTML is reloaded on each bind of row 1,
        // including rebinds after a data change.
        this.activity.webView = (WebView) view.findViewById(R.id.activity_word_intro_webview);
        // Loads detailHtml as HTML with an empty base URL, so relative links have no base to
        // resolve against.
        this.activity.webView.loadDataWithBaseURL("", this.activity.detailHtml, "text/html", "UTF-8", "");
    }

    public int getCount() {
        // Header and intro rows always come first (getItemViewType), then one row per example.
        // Throws if resultList is still null, so the data must be set before the list counts rows.
        return this.activity.resultList.length() + 2;
    }

    public Object getItem(int i) {
        return 0;
    }

    public long getItemId(int i) {
        return 0;
    }

    // 0: header, 1: intro, 2: subtitle item
    public int getItemViewType(int i) {
        return i > 1 ? 2 : i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View root;
        // A placeholder holder is created up front so header and intro rows, which carry no holder
        // tag, still pass a non-null value. Only subtitle rows replace it below.
        WordViewHolder wordViewHolder = new WordViewHolder();
        int itemViewType = getItemViewType(i);
        // With no recycled view, each type inflates its own layout. Only subtitle rows get a
        // holder tag and a resized cover, for example 720*300/640 = 337 pixels high.
        if (view == null) {
            if (itemViewType == 0) {
                root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_word_show_header, viewGroup, false);
            } else if (itemViewType == 1) {
                root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_word_show_intro, viewGroup, false);
            } else {
                root = LayoutInflater.from(this.activity.context).inflate(R.layout.activity_word_show_list_item, null);
                wordViewHolder = new WordViewHolder();
                wordViewHolder.cover = (ImageView) root.findViewById(R.id.activity_translate_list_item_cover_image);
                ViewGroup.LayoutParams layoutParams = wordViewHolder.cover.getLayoutParams();
                int screenWidth = AppUtils.getScreenWidth(this.activity.context);
                layoutParams.width = screenWidth;
                layoutParams.height = (screenWidth * 300) / 640;
                wordViewHolder.cover.setLayoutParams(layoutParams);
                wordViewHolder.subtitleCn = (TextView) root.findViewById(R.id.activity_translate_list_item_title_cn);
                wordViewHolder.subtitleEn = (TextView) root.findViewById(R.id.activity_translate_list_item_subtitle_en);
                wordViewHolder.filmName = (TextView) root.findViewById(R.id.activity_translate_list_item_title);
                root.setTag(wordViewHolder);
            }
        } else if (itemViewType == 2) {
            root = view;
            wordViewHolder = (WordViewHolder) view.getTag();
        } else {
            root = view;
        }
        // Every row is rebound whether it is new or recycled, so the header and intro also show
        // the latest activity fields.
        if (itemViewType == 0) {
            bindHeader(root);
        } else if (itemViewType == 1) {
            bindIntro(root);
        } else {
            bindSubtitle(i, wordViewHolder, root);
        }
        return root;
    }

    /**
     * This must match the three values getItemViewType returns (0, 1 and 2). A smaller count would
     * let the list recycle a view into the wrong row type.
     */
    public int getViewTypeCount() {
        return 3;
    }
}
