/*
 * List adapter that shows a list of GoodsItem objects as FavoriteGoodsItemView rows. Dagger
 * supplies the Context through the constructor and the DisplayImageOptions through the
 * imageOptions field. getView hands the options and the listener from setItemListener to each
 * newly created row view, then binds the item at that row's position.
 */
package com.solbetia.duobao.ui.favorite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetia.duobao.beans.goods.GoodsItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoriteItemListAdapter extends BaseAdapter {

    @Inject
    DisplayImageOptions imageOptions;

    /**
     * Starts empty, so getCount returns 0 until setGoodsItems is called. setGoodsItems keeps the
     * passed reference without copying it, and getGoodsItems returns that same list.
     */
    private List<GoodsItem> goodsItems = new ArrayList<GoodsItem>();

    private Context context;

    private FavoriteGoodsItemView$FavoriteItemListenr itemListener;

    @Inject
    public FavoriteItemListAdapter(Context context) {
        this.context = context;
    }

    public GoodsItem getGoodsItem(int position) {
        return this.goodsItems.get(position);
    }

    public List<GoodsItem> getGoodsItems() {
        return goodsItems;
    }

    public void setItemListener(FavoriteGoodsItemView$FavoriteItemListenr itemListener) {
        this.itemListener = itemListener;
    }

    public void setGoodsItems(List<GoodsItem> goodsItems) {
        this.goodsItems = goodsItems;
    }

    @Override
    public int getCount() {
        return goodsItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getGoodsItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes when items above it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // The listener and image options are set only when a row view is first created. A recycled
        // convertView keeps the ones it got then, and only bind runs again.
        if (convertView == null) {
            FavoriteGoodsItemView goodsItemView = FavoriteGoodsItemView_.newInstance(context);
            view = goodsItemView;
            goodsItemView.setItemListener(itemListener);
            goodsItemView.imageOptions = imageOptions;
        } else {
            view = convertView;
        }

        FavoriteGoodsItemView goodsItemView = (FavoriteGoodsItemView) view;
        goodsItemView.bind(context, position, getGoodsItem(position));

        return goodsItemView;
    }
}
