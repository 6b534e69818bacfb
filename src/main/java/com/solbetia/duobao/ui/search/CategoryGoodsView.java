/*
 * Row view for one goods item: it fills an inner CategoryGoodsListItemView from a GoodsItem and
 * relays the add-to-cart event, with the thumbnail, to an outer listener. The generated subclass
 * inflates the layout and binds itemView.
 */
package com.solbetia.duobao.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.ui.views.items.CategoryGoodsListItemView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_category_goods)
public class CategoryGoodsView extends LinearLayout {

    @ViewById
    CategoryGoodsListItemView itemView;

    public DisplayImageOptions displayOptions;

    CategoryGoodsView$AddToCartListenr addToCartListener = null;

    /**
     * Loads the image with whatever displayOptions holds at this call; the adapter sets it when
     * the row is created.
     */
    public void bindGoods(GoodsItem item) {
        itemView.loadImage(item.goods_images.main_pic, displayOptions);

        // The badge shows only when goods_buy_unit is exactly 10.
        itemView.setBadgeVisible(item.goods_buy_unit == 10);
        itemView.setTitle(item.goods_name.trim());
        itemView.setCountText(item.goods_price);
        itemView.setQuantity(item.betting_left_count);
        itemView.setProgress(item.betting_progress);
        itemView.setStatus(item.status);
        // A new callback on each bind captures this item, so a recycled row reports the item it
        // currently shows and not an earlier one.
        itemView.setAddToCartListener(new CategoryGoodsView$1(this, item));
    }

    public CategoryGoodsView(Context context) {
        super(context);
    }

    public CategoryGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAddToCartListener(CategoryGoodsView$AddToCartListenr addToCartListener) {
        this.addToCartListener = addToCartListener;
    }
}
