/*
 * Adapter that renders the fragment's subList as one row per subtitle JSON object. getView
 * inflates a subtitle row once and caches its views in an ItemViewHolder tag. bindItem then fills
 * the texts, sizes and loads the cover image, and wires audio playback and word expansion. Row
 * visibility depends on the fragment's subtitleId and expanded fields, which
 * ResourceExpandListener changes.
 */
package com.dranoro.rrcd.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.util.AppUtils;

import org.json.JSONObject;

class ResourceListAdapter extends BaseAdapter
{
	final ResourceListFragment fragment;

	/**
	 * 绑定数据项
	 *
	 * @param position
	 * @param holder
	 * @param convertView
	 */
	private void bindItem(int position, ItemViewHolder holder, View convertView)
	{
		JSONObject sub = AppUtils.getJsonAt(fragment.subList, position);
		holder.wordText.setText(AppUtils.optDecodedString(sub, "subcn"));
		holder.explainText.setText(AppUtils.optDecodedString(sub, "suben"));

		ViewGroup.LayoutParams layoutParams = holder.coverImage.getLayoutParams();
		layoutParams.width = AppUtils.getScreenWidth(fragment.getActivity());
		// The cover keeps a 640:300 shape. For example, a 1080-pixel-wide screen gives
		// 1080*300/640 = 506 pixels, because integer division drops the .25.
		layoutParams.height = layoutParams.width * 300 / 640;
		holder.coverImage.setLayoutParams(layoutParams);

		// Only the row whose subid equals subtitleId shows the lookup layout. Its word text stays
		// hidden until expanded. Other rows restore both views.
		if (AppUtils.optDecodedString(sub, "subid").equals(fragment.subtitleId))
		{
			// Visibility is set in both branches because convertView may be a recycled row left in
			// either state.
			convertView.findViewById(R.id.word_lookup_layout).setVisibility(View.VISIBLE);
			if (!fragment.expanded)
			{
				convertView.findViewById(R.id.text_feature_word).setVisibility(View.GONE);
			}
		}else{
			convertView.findViewById(R.id.word_lookup_layout).setVisibility(View.GONE);
			convertView.findViewById(R.id.text_feature_word).setVisibility(View.VISIBLE);
		}
		AppUtils.displayImage(holder.coverImage, AppUtils.optDecodedString(sub, "subimg"));

		final String audioUrl = AppUtils.optDecodedString(sub, "subaudio");

		// 字幕播放
		holder.coverImage.setOnClickListener(new AudioClickListener(ResourceListAdapter.this, audioUrl));

		// 单词展开
		convertView.findViewById(R.id.word_lookup_layout).setOnClickListener(new ResourceExpandListener(ResourceListAdapter.this, convertView));
	}

	@Override
	public int getCount()
	{
		// The count follows subList.length(), so ResourceListSuccessCallback resizes the list when
		// it replaces subList and calls notifyDataSetChanged.
		return fragment.subList.length();
	}

	@Override
	public Object getItem(int position)
	{
		return 0;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public int getItemViewType(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh holder is allocated on each call, but on reuse it is replaced by the one stored
		// in the tag.
		ItemViewHolder vh = new ItemViewHolder();
		if (convertView == null)
		{
			LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
			convertView = inflater.inflate(R.layout.subtitle_list_item, null);
			vh.wordText = (TextView) convertView.findViewById(R.id.text_feature_word);
			vh.explainText = (TextView) convertView.findViewById(R.id.text_feature_detail);
			vh.coverImage = (ImageView) convertView.findViewById(R.id.image_feature_cover);

			convertView.setTag(vh);
		} else
		{
			vh = (ItemViewHolder) convertView.getTag();
		}
		bindItem(position, vh, convertView);

		return convertView;
	}

	@Override
	public int getViewTypeCount()
	{
		return 1;
	}

	ResourceListAdapter(ResourceListFragment fragment)
	{
		this.fragment = fragment;
	}
}
