/*
 * Pager adapter that shows a list of ready-made ImageViews, one per page, and uses each view
 * itself as the page key.
 */
package com.solbetia.duobao.ui.detail;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageViewSwitcherAdatper extends PagerAdapter {

    private List<ImageView> imageViews = new ArrayList<ImageView>(4);

    public ImageViewSwitcherAdatper(List<ImageView> imageViews) {
        super();
        this.imageViews = imageViews;
    }

    public void setImageViews(List<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view at this position, which is the same view instantiateItem added for it.
        container.removeView(imageViews.get(position));
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returning the view itself is what lets isViewFromObject compare by identity.
        container.addView(imageViews.get(position),0);
        return imageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
