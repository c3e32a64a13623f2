/*
 * Binds each subtitle JSON object to a row showing its subcn and suben strings and a full-width
 * cover image. Each row keeps its views in a SubtitleViewHolder stored in the view tag. Every bind
 * resets the texts, image size, image and click listener, so a reused row carries nothing over
 * from its previous item. Tapping the image plays that item's subaudio URL.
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

/**
 * One row per element of activity.subtitleArray. A null array gives an empty list.
 */
class SubtitleListAdapter extends BaseAdapter {
	SubtitleListAdapter(SubtitleShowActivity activity) {
		super();
		this.activity = activity;
	}

	final SubtitleShowActivity activity;

	@Override
	public int getCount() {
		return activity.subtitleArray == null ? 0 : activity.subtitleArray.length();
	}

	@Override
	public Object getItem(int arg0) {
		// getItem and getItemId return 0 for every position, so getView finds each item by its
		// index only.
		return 0;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int index, View listItem, ViewGroup arg2) {
		SubtitleViewHolder viewHolder = null;
		if (listItem == null) {
			listItem = LayoutInflater.from(activity.context).inflate(R.layout.subtitle_item_1, null);
			viewHolder = new SubtitleViewHolder();

			viewHolder.cnTextView = ((TextView) listItem.findViewById(R.id.cn));
			viewHolder.enTextView = ((TextView) listItem.findViewById(R.id.en));
			viewHolder.coverImage = ((ImageView) listItem.findViewById(R.id.subImageView));
			listItem.setTag(viewHolder);
		} else {
			viewHolder = (SubtitleViewHolder) listItem.getTag();
		}
		JSONObject item = AppUtils.getJsonAt(activity.subtitleArray, index);
		viewHolder.cnTextView.setText(AppUtils.optDecodedString(item,"subcn"));
		viewHolder.enTextView.setText(AppUtils.optDecodedString(item,"suben"));
		
		int screenWidth = AppUtils.getScreenWidth(activity.context);
		ViewGroup.LayoutParams imageLayoutParams = viewHolder.coverImage.getLayoutParams();
		imageLayoutParams.width = screenWidth;
		// The height keeps a 640:300 ratio to the screen width. For a width of 1080, 1080*300/640
		// = 506 after integer division.
		imageLayoutParams.height = imageLayoutParams.width * 300 / 640;
		viewHolder.coverImage.setLayoutParams(imageLayoutParams);

		AppUtils.displayImage(viewHolder.coverImage, AppUtils.optDecodedString(item, "subimg"));

		final String subtitleAudioUrl = AppUtils.optDecodedString(item, "subaudio");
		// A new listener on each bind replaces the old one, so a reused row plays the audio of its
		// current item.
		viewHolder.coverImage.setOnClickListener(new SubtitleAudioClickListener(this,subtitleAudioUrl));
		
		return listItem;
	}
}
