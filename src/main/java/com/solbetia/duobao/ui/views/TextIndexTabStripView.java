package com.solbetia.duobao.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs of equal width. A tap selects the tab and tells the listener its index, also
 * when the tab is already selected; only the selected tab carries the selected background.
 */
public class TextIndexTabStripView extends LinearLayout {

    public interface TextIndexTabListener {
        void onTabSelected(int index);
    }

    private List<TextView> tabViews = new ArrayList<TextView>();
    private int selectedIndex = 0;
    private int selectedBackground = R.drawable.home_tab_item_normal_bg;
    private TextIndexTabListener tabListener;

    public TextIndexTabStripView(Context context) {
        super(context);
    }

    public TextIndexTabStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitles(List<String> titles) {
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedIndex = index;
                    showSelected();
                    if (tabListener != null) {
                        tabListener.onTabSelected(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tab);
        }
        showSelected();
    }

    public void setTabListener(TextIndexTabListener tabListener) {
        this.tabListener = tabListener;
    }

    public void setSelectedBackground(int resId) {
        selectedBackground = resId;
        showSelected();
    }

    private void showSelected() {
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tab = tabViews.get(i);
            tab.setBackgroundResource(i == selectedIndex ? selectedBackground : 0);
            tab.setTextColor(getResources().getColor(i == selectedIndex
                    ? R.color.db_tab_index_text_checked_color : R.color.db_app_textColor));
        }
    }
}
