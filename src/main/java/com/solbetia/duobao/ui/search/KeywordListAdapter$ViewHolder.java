/*
 * Holds the views of one keyword-list row, looked up once when the row is inflated. getView stores
 * it as the view's tag and reuses it when a row is recycled. Every row carries the keyword, header
 * and clear views, and getView toggles their visibility.
 */
package com.solbetia.duobao.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;

class KeywordListAdapter$ViewHolder {
    final KeywordListAdapter adapter;
    LinearLayout keywordContainer;
    LinearLayout headerLayout;
    LinearLayout clearLayout;
    TextView keywordText;
    ImageView deleteIcon;

    /**
     * The view must come from the item_search_keyword layout so that each lookup finds its view.
     */
    KeywordListAdapter$ViewHolder(KeywordListAdapter adapter, View view) {
        this.adapter = adapter;
        this.keywordContainer = ((LinearLayout) view.findViewById(R.id.keywordContainer));
        this.headerLayout = ((LinearLayout) view.findViewById(R.id.historyHeader));
        this.clearLayout = ((LinearLayout) view.findViewById(R.id.clear_history));
        this.keywordText = ((TextView) view.findViewById(R.id.keywordText));
        this.deleteIcon = ((ImageView) view.findViewById(R.id.deleteIcon));
    }
}
