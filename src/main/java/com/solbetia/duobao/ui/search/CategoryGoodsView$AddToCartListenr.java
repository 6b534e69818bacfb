/*
 * Callback that receives the goods thumbnail view and the goods item when add to cart is pressed.
 */
package com.solbetia.duobao.ui.search;

import android.widget.ImageView;

import com.solbetia.duobao.beans.goods.GoodsItem;

public interface CategoryGoodsView$AddToCartListenr {

    void onAddToCart(ImageView imageView, GoodsItem item);
}
