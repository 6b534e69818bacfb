/*
 * List adapter that shows the images list as grid cells. For each position it builds or reuses a
 * ShareListItemView and binds it to the image, its position, the total count and the injected
 * activity.
 */
package com.solbetia.duobao.ui.ship.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetia.duobao.beans.share.ShareImage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShareImageAdapter extends BaseAdapter {

    @Inject
    AddShareActivity activity;

    /**
     * Held in display order; after it changes, the grid redraws only once notifyDataSetChanged is
     * called.
     */
    public List<ShareImage> images = new ArrayList<ShareImage>();

    public ShareImage getImage(int position) {
        return images.get(position);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return getImage(i);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an image's id changes when an earlier image is removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ShareListItemView itemView;
        if (view == null) {
            itemView = ShareListItemView_.build(activity);
        } else {
            // Recycled views are cast, which assumes the grid passes back only cells this adapter
            // built.
            itemView = (ShareListItemView) view;
        }

        try {
            // A failure while binding is printed and the cell is still returned, possibly still
            // showing its previous image.
            itemView.bind(getImage(position), position, getCount(), activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return itemView;
    }

}
