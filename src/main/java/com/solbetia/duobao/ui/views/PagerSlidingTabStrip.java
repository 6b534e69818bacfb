package com.solbetia.duobao.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The served tab strip (com.astuetz 1.0.1) with what the app's tabs add to it: an icon above each
 * title (the selected one for the current page), a selected text colour, and a badge per tab
 * (a dot for "", else the text). Each title tab the strip makes is wrapped in a frame that also
 * holds its badge.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    public interface IconTabProvider {
        int getPageIconResId(int position);

        int getPageSelectedIconResId(int position);
    }

    private ViewPager pager;
    private int selectedTextColor;
    private ViewPager.OnPageChangeListener listener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedTextColor = getTextColor();
        super.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                updateTabs();
                if (listener != null) listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) listener.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        super.setViewPager(pager);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        LinearLayout tabs = (LinearLayout) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            ViewGroup.LayoutParams tabParams = tab.getLayoutParams();
            tabs.removeViewAt(i);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(tab, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(getContext());
            badge.setTextSize(10);
            badge.setTextColor(0xFFFFFFFF);
            badge.setBackgroundColor(0xFFE53935);
            badge.setMinWidth(12);
            badge.setMinHeight(12);
            badge.setGravity(Gravity.CENTER);
            badge.setVisibility(View.GONE);
            frame.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            tabs.addView(frame, i, tabParams);
        }
        updateTabs();
    }

    @Override
    public void setTextColorResource(int resId) {
        super.setTextColorResource(resId);
        updateTabs();
    }

    public void setSelectedTextColorResource(int resId) {
        selectedTextColor = getResources().getColor(resId);
        updateTabs();
    }

    public View getTabView(int position) {
        return ((LinearLayout) getChildAt(0)).getChildAt(position);
    }

    public void showBadge(int position, String text) {
        TextView badge = badge(position);
        if (badge != null) {
            badge.setText(text);
            badge.setVisibility(View.VISIBLE);
        }
    }

    public void hideBadge(int position) {
        TextView badge = badge(position);
        if (badge != null) {
            badge.setVisibility(View.GONE);
        }
    }

    private TextView badge(int position) {
        View tab = getTabView(position);
        return tab instanceof FrameLayout ? (TextView) ((FrameLayout) tab).getChildAt(1) : null;
    }

    private void updateTabs() {
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int current = pager.getCurrentItem();
        LinearLayout tabs = (LinearLayout) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (!(tabs.getChildAt(i) instanceof FrameLayout)) {
                continue;
            }
            TextView title = (TextView) ((FrameLayout) tabs.getChildAt(i)).getChildAt(0);
            title.setTextColor(i == current ? selectedTextColor : getTextColor());
            if (pager.getAdapter() instanceof IconTabProvider) {
                IconTabProvider icons = (IconTabProvider) pager.getAdapter();
                title.setCompoundDrawablesWithIntrinsicBounds(0,
                        i == current ? icons.getPageSelectedIconResId(i) : icons.getPageIconResId(i), 0, 0);
            }
        }
    }
}
