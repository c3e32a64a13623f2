/*
 * Fragment that shows a subtitle line with the dictionary entries of its words. onCreateView
 * inflates the layout and attaches a WordLookupAdapter. splitWords tokenizes subtitleEn,
 * lowercases and dedupes the words, looks each up through SearchKeyword, and posts the matches to
 * the main thread through WordListRefreshRunnable. subtitleEn, subtitleCn and imageUrl are public
 * fields read by splitWords and the adapter's header row.
 */
package com.dranoro.rrcd.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.log.Logger;
import com.dranoro.rrcd.storage.SearchKeyword;
import com.dranoro.rrcd.view.CustomListView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class WordLookupFragment extends BaseFragment
	{
		protected View rootView;
		private CustomListView listView;
		public String subtitleEn;

		WordLookupAdapter adapter;
		JSONArray wordList = new JSONArray();
		boolean expanded = false;
		public String subtitleCn;
		public String imageUrl;

		/**
		 * Empty hook run during onCreateView before onViewsReady; subclasses can start loading
		 * from it.
		 */
		protected void onLoadStart(){}

        /**
		 * 绑定控件
		 */
		protected void bindViews(View rootView){
			listView = (CustomListView) rootView.findViewById(R.id.listview_resource);
			adapter = new WordLookupAdapter(this);
			listView.setAdapter(adapter);
		}

		protected void onViewsReady(){
		}

		// 按空格、数字和符号分割，单词末尾有非字母字符时去掉该字符，再去重并查词典
		public void splitWords(){
			// subtitleEn must be set before this runs. Example: "it's: ok" gives the tokens "it's:" and
			// "ok". The ':' is not a delimiter, so the trailing-character step below removes it.
			StringTokenizer st = new StringTokenizer(subtitleEn, " 0123456789,.-~@#$%^&*+=><!?\"\t\n\r\f\\/");
			List<String> orig = new ArrayList<String>();
			while (st.hasMoreTokens()) {
				String s = st.nextToken();
				// Only one trailing character outside 'A' to 'z' is stripped, so "ok:" becomes
				// "ok" but "ok:)" becomes "ok:". A one-character token such as ":" becomes empty
				// and is still added.
				if (s.charAt(s.length()-1) > 'z' || s.charAt(s.length()-1) < 'A') {
					s = s.substring(0, s.length()-1);
				}
				orig.add(s);
			}
			List<String> ret = new ArrayList<String>();
			for (int i=0;i<orig.size();i++){
				String word = orig.get(i).toLowerCase();
				Logger.log(word);
				// Duplicates are found after lowercasing, so of "The" and "the" only the first is
				// kept, and the order of first appearance is preserved.
				if(!ret.contains(word)) {
					ret.add(word);
				} else {
					Logger.log("no: " + word);
				}
			}
			// 预先处理好数据
			final JSONArray found = new JSONArray();
			for (int i=0;i<ret.size();i++){
				JSONObject element = new JSONObject();
				SearchKeyword dictEntity =  SearchKeyword.findByText(ret.get(i));
				// Words with a null or empty dictionary value are dropped from the result.
				if (dictEntity.value != null && !dictEntity.value.equals("")) {
					try
					{
						element.put("word", dictEntity.text);
						element.put("explain", dictEntity.value);
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
					found.put(element);
				}
			}
			// This runs on a plain thread: the list is handed over and refreshed on the main thread.
			new Handler(Looper.getMainLooper()).post(new WordListRefreshRunnable(this, found));

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{

			rootView = inflater.inflate(R.layout.wordlookup_fragment, container, false);

			bindViews(rootView);
			onLoadStart();

			// 关联各个实例以及其相关属性
			onViewsReady();

			return rootView;
		}

	}
