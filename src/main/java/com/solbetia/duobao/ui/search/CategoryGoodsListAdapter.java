/*
 * List adapter for goods items that builds CategoryGoodsView rows. Each new row gets the injected
 * image options and the add-to-cart listener, then every row is bound to the item at its position.
 * The list starts empty, so getCount is 0 until setGoodsItems is called.
 */
package com.solbetia.duobao.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetia.duobao.beans.goods.GoodsItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoryGoodsListAdapter extends BaseAdapter {

    private Context context;
    List<GoodsItem> goodsItems = new ArrayList<>();

    @Inject
    DisplayImageOptions displayOptions;

    /**
     * Handed to rows only when they are created, not when they are rebound.
     */
    CategoryGoodsView$AddToCartListenr addToCartListener;

    @Inject
    public CategoryGoodsListAdapter(Context context) {
        this.context = context;
    }

    public GoodsItem getGoodsItem(int position) {
        return goodsItems.get(position);
    }

    public void setGoodsItems(List<GoodsItem> goodsItems) {
        this.goodsItems = goodsItems;
    }

    public void setAddToCartListener(CategoryGoodsView$AddToCartListenr addToCartListener) {
        this.addToCartListener = addToCartListener;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryGoodsView catGoodsView;
        if (convertView == null) {
            // A new row gets the listener and display options once, and a recycled row keeps the
            // ones it got when created, so calling setAddToCartListener after rows exist only
            // reaches rows created later.
            catGoodsView = CategoryGoodsView_.createView(context);
            catGoodsView.setAddToCartListener(addToCartListener);
            catGoodsView.displayOptions = displayOptions;
        } else {
            catGoodsView = (CategoryGoodsView) convertView;
        }
        // Runs for both new and recycled rows and replaces every field the row shows.
        catGoodsView.bindGoods(getGoodsItem(position));
        return catGoodsView;
    }
}
