/*
 * Builds the rows of TranslateActivity's subtitle list from its subtitleList JSON array. Each row
 * shows the "vname" title, the English subtitle, a cover, a star rating, the "joinnum" count and a
 * status icon. It wires three click targets: the title opens the film screen, the count gets
 * JoinCountClickListener, and the cover opens the translation screen.
 */
package com.dranoro.rrcd.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.util.AppUtils;
import com.dranoro.rrcd.view.RatingBar;
import org.json.JSONObject;

class TranslateListAdapter extends BaseAdapter {
    final TranslateActivity activity;

    TranslateListAdapter(TranslateActivity translateActivity) {
        this.activity = translateActivity;
    }

    public int getCount() {
        // Gives zero rows while subtitleList is null.
        return this.activity.subtitleList == null ? 0 : this.activity.subtitleList.length();
    }

    public Object getItem(int i) {
        return 0;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        TranslateViewHolder translateViewHolder;
        View root;
        // Views are inflated and cached in a TranslateViewHolder tag only when no recycled row is
        // offered; otherwise the tag is read back.
        if (view == null) {
            root = LayoutInflater.from(this.activity.context).inflate(R.layout.activity_translate_list_item, null);
            translateViewHolder = new TranslateViewHolder();
            translateViewHolder.titleText = (TextView) root.findViewById(R.id.activity_translate_list_item_title);
            translateViewHolder.subtitleEn = (TextView) root.findViewById(R.id.activity_translate_list_item_subtitle_en);
            translateViewHolder.coverImage = (ImageView) root.findViewById(R.id.activity_translate_list_item_cover_image);
            translateViewHolder.rating = (RatingBar) root.findViewById(R.id.activity_translate_list_rating_rate);
            translateViewHolder.joinCount = (TextView) root.findViewById(R.id.activity_translate_list_rating_count);
            translateViewHolder.statusIcon = (ImageView) root.findViewById(R.id.activity_translate_list_item_right);
            root.setTag(translateViewHolder);
        } else {
            root = view;
            translateViewHolder = (TranslateViewHolder) view.getTag();
        }
        JSONObject jsonAt = AppUtils.getJsonAt(this.activity.subtitleList, i);
        translateViewHolder.titleText.setText(AppUtils.optDecodedString(jsonAt, "vname"));
        // Listeners are created on every bind because each one captures jsonAt. A recycled row
        // that kept its old listener would open the previous item.
        translateViewHolder.titleText.setOnClickListener(new FilmClickListener(this, jsonAt));
        translateViewHolder.subtitleEn.setText(AppUtils.optDecodedString(jsonAt, "suben"));
        translateViewHolder.joinCount.setText(AppUtils.optDecodedString(jsonAt, "joinnum"));
        translateViewHolder.joinCount.setOnClickListener(new JoinCountClickListener(this, jsonAt));
        // "level" is parsed as a float and truncated to whole stars, so "3.7" gives 3. A value
        // that is not a number makes parseFloat throw.
        translateViewHolder.rating.setStar((int) Float.parseFloat(AppUtils.optDecodedString(jsonAt, "level")));
        translateViewHolder.rating.setmClickable(false);
        // The unfinished icon shows only when the decoded "mysubcn" text is exactly "null". Any
        // other text, even an empty one, shows the finished icon.
        if (AppUtils.optDecodedString(jsonAt, "mysubcn").equals("null")) {
            translateViewHolder.statusIcon.setImageResource(R.drawable.ic_status_unfinished);
        } else {
            translateViewHolder.statusIcon.setImageResource(R.drawable.ic_status_finished);
        }
        // The cover height keeps a 640:300 width-to-height ratio in whole pixels. For example, a
        // 1080-pixel screen gives 1080*300/640 = 506.
        ViewGroup.LayoutParams layoutParams = translateViewHolder.coverImage.getLayoutParams();
        int screenWidth = AppUtils.getScreenWidth(this.activity.context);
        layoutParams.width = screenWidth;
        layoutParams.height = (screenWidth * 300) / 640;
        translateViewHolder.coverImage.setLayoutParams(layoutParams);
        AppUtils.displayImage(translateViewHolder.coverImage, AppUtils.optDecodedString(jsonAt, "subimg"));
        translateViewHolder.coverImage.setOnClickListener(new SubtitleClickListener(this, jsonAt));
        return root;
    }
}
