/*
 * Adapter for the word lookup list. Position 0 is a header row showing the fragment's subtitle
 * texts and image, and each later position shows one entry of wordList. getViewTypeCount and
 * getItemViewType tell the list the two layouts apart, so recycled views keep their own holder
 * type. The header row gets a WordExpandListener. Word rows get an add button and a row click
 * listener, both carrying the word and its explanation.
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

class WordLookupAdapter extends BaseAdapter
{
	final WordLookupFragment fragment;

	/**
	 * 绑定子项
	 *
	 * @param position
	 * @param holder
	 * @param convertView
	 */
	private void bindSubItem(int position, SubItemViewHolder holder, View convertView)
	{
		// The header reads subtitleCn, subtitleEn and imageUrl from the fragment, not from
		// wordList.
		holder.titleText.setText(fragment.subtitleCn);
		holder.explainText.setText(fragment.subtitleEn);

		ViewGroup.LayoutParams layoutParams = holder.coverImage.getLayoutParams();
		layoutParams.width = AppUtils.getScreenWidth(fragment.getActivity());
		// Same 640:300 shape as the subtitle list. For example, a width of 720 gives 720*300/640 =
		// 337 after integer division.
		layoutParams.height = layoutParams.width * 300 / 640;
		holder.coverImage.setLayoutParams(layoutParams);
		convertView.findViewById(R.id.word_lookup_layout).setVisibility(View.VISIBLE);
		// The text is hidden only while expanded is false; once WordExpandListener sets it,
		// rebinding leaves the text as it is.
		if (!fragment.expanded)
		{
			convertView.findViewById(R.id.text_feature_word).setVisibility(View.GONE);
		}

		AppUtils.displayImage(holder.coverImage, fragment.imageUrl);

		// 单词展开
		convertView.findViewById(R.id.word_lookup_layout).setOnClickListener(new WordExpandListener(WordLookupAdapter.this, convertView));
	}

	/**
	 * 绑定数据项
	 *
	 * @param position
	 * @param holder
	 * @param convertView
	 */
	private void bindWordItem(int position, WordViewHolder holder, View convertView)
	{
		// position - 1 skips the header. Word row 1 shows wordList[0], and the last position,
		// wordList.length(), shows the last entry.
		JSONObject word = AppUtils.getJsonAt(fragment.wordList, position - 1);
		String w = AppUtils.optJsonString(word, "word");
		String explain = AppUtils.optJsonString(word, "explain");
		holder.wordText.setText(w);
		holder.explainText.setText(explain);

		//添加单词到本地
		convertView.findViewById(R.id.word_add_article).setOnClickListener(new AddWordClickListener(WordLookupAdapter.this, w, explain));
		// A tap on the row goes to WordLookupClickListener. The add button separately saves the word to
		// the word book.
		convertView.setOnClickListener(new WordLookupClickListener(WordLookupAdapter.this, w, explain));
	}

	@Override
	public int getCount()
	{
		// One extra for the header, so an empty wordList still yields a single header row.
		return fragment.wordList.length() + 1;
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
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Both holders are created up front, but only the one matching type is used. On reuse it
		// is replaced by the view's tag, and the cast holds because the list recycles views only
		// within the same type.
		SubItemViewHolder vhSub = new SubItemViewHolder();
		WordViewHolder vhWord =  new WordViewHolder();
		int type = getItemViewType(position);
		if (type == 0)
		{
			if (convertView == null)
			{
				LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
				convertView = inflater.inflate(R.layout.subtitle_list_item, null);
				vhSub.titleText = (TextView) convertView.findViewById(R.id.text_feature_word);
				vhSub.explainText = (TextView) convertView.findViewById(R.id.text_feature_detail);
				vhSub.coverImage = (ImageView) convertView.findViewById(R.id.image_feature_cover);

				convertView.setTag(vhSub);
			} else
			{
				vhSub = (SubItemViewHolder) convertView.getTag();
			}
			bindSubItem(position, vhSub, convertView);
		} else
		{
			if (convertView == null)
			{
				LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
				convertView = inflater.inflate(R.layout.word_list_item, null);

				vhWord.wordText = (TextView) convertView.findViewById(R.id.text_word_list_words);
				vhWord.explainText = (TextView) convertView.findViewById(R.id.text_word_chinese_explain);

				convertView.setTag(vhWord);
			} else
			{
				vhWord = (WordViewHolder) convertView.getTag();
			}
			bindWordItem(position, vhWord, convertView);
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount()
	{
		return 2;
	}

	WordLookupAdapter(WordLookupFragment fragment)
	{
		this.fragment = fragment;
	}
}
