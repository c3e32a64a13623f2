/*
 * Feeds TranslateDetailActivity's list of user translations for one subtitle. The row count and
 * each row's data come from the activity's subtitleList JSON array. TranslateDetailCallback
 * replaces that array and then calls notifyDataSetChanged. Each row shows a name, a time, the
 * "userSubcn" text and an image.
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
import org.json.JSONObject;

class SubtitleListAdapter2 extends BaseAdapter {
    final TranslateDetailActivity activity;

    SubtitleListAdapter2(TranslateDetailActivity translateDetailActivity) {
        this.activity = translateDetailActivity;
    }

    /**
     * Gives zero rows while subtitleList is null, so the list can be attached before any data
     * exists.
     */
    public int getCount() {
        return this.activity.subtitleList == null ? 0 : this.activity.subtitleList.length();
    }

    /**
     * Returns a boxed zero for every position, because getView reads row data straight from
     * subtitleList.
     */
    public Object getItem(int i) {
        return 0;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        SubtitleViewHolder2 subtitleViewHolder2;
        View root;
        // A row is inflated and its four views cached in a holder tag only when no recycled view
        // is offered. A recycled row reuses its tag.
        if (view == null) {
            root = LayoutInflater.from(this.activity.context).inflate(R.layout.activity_translate_detail_list_item2, null);
            subtitleViewHolder2 = new SubtitleViewHolder2();
            subtitleViewHolder2.name = (TextView) root.findViewById(R.id.activity_translate_detail_list_item_name);
            subtitleViewHolder2.time = (TextView) root.findViewById(R.id.activity_translate_detail_list_item_date);
            subtitleViewHolder2.userSubtitle = (TextView) root.findViewById(R.id.activity_subtitle_show_user_subtitle);
            subtitleViewHolder2.image = (ImageView) root.findViewById(R.id.activity_translate_detail_list_item_image);
            root.setTag(subtitleViewHolder2);
        } else {
            root = view;
            subtitleViewHolder2 = (SubtitleViewHolder2) view.getTag();
        }
        // All four views are set on every call, since a recycled row still shows its previous
        // item.
        JSONObject jsonAt = AppUtils.getJsonAt(this.activity.subtitleList, i);
        subtitleViewHolder2.name.setText(AppUtils.optDecodedString(jsonAt, "name"));
        subtitleViewHolder2.time.setText(AppUtils.optDecodedString(jsonAt, "time"));
        subtitleViewHolder2.userSubtitle.setText(AppUtils.optDecodedString(jsonAt, "userSubcn"));
        AppUtils.displayImage(subtitleViewHolder2.image, AppUtils.optDecodedString(jsonAt, "subimg"));
        return root;
    }
}
