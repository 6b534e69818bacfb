/*
 * Per-item callback built by bindGoods. When the inner item view reports add to cart, it passes
 * that view's thumbnail and the item captured at bind time to the row's listener. The listener is
 * read at click time, and if it is null the click does nothing.
 */
package com.solbetia.duobao.ui.search;

import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.ui.views.items.CategoryGoodsListItemView;

class CategoryGoodsView$1 implements CategoryGoodsListItemView.AddToCartListener {
    final CategoryGoodsView view;
    final GoodsItem item;

    CategoryGoodsView$1(CategoryGoodsView view, GoodsItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onAddToCart() {
        if (view.addToCartListener != null) {
            view.addToCartListener.onAddToCart(view.itemView.getThumbnail(), item);
        }
    }
}
