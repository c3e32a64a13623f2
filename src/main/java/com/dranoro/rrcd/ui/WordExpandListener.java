/*
 * Reveals the word text of the lookup fragment's header row on tap and sets its expanded flag, so
 * WordLookupAdapter keeps the text shown on later binds.
 */
package com.dranoro.rrcd.ui;

import android.view.View;

import com.dranoro.rrcd.R;

class WordExpandListener implements View.OnClickListener
{
    final WordLookupAdapter adapter;
    private final View itemView;

    @Override
    public void onClick(View view)
    {
        itemView.findViewById(R.id.text_feature_word).setVisibility(View.VISIBLE);
        adapter.fragment.expanded = true;
    }

    WordExpandListener(WordLookupAdapter wordlookupadapter, View view)
    {
        adapter = wordlookupadapter;
        itemView = view;
    }
}
