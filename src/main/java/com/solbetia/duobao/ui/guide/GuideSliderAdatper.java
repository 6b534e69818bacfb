/*
 * Pager adapter over a list of page views. instantiateItem adds the view at a position to the
 * ViewPager and returns that same view as the page key, so isViewFromObject can match by identity.
 * destroyItem removes the view again.
 */
package com.solbetia.duobao.ui.guide;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GuideSliderAdatper extends PagerAdapter {

    private List<View> pages = new ArrayList<>(5);

    /**
     * The list is held as given, without copying, and replaces the default empty list.
     */
    public GuideSliderAdatper(List<View> pages) {
        this.pages = pages;
    }

    public void setPages(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager viewPager = (ViewPager) container;
        viewPager.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPager vp = (ViewPager) container;
        vp.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
