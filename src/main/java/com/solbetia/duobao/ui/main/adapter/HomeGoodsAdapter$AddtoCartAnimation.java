/*
 * Callback a home goods row uses to play an add-to-cart animation.
 */
package com.solbetia.duobao.ui.main.adapter;

import android.widget.ImageView;

/**
 * 添加到购物车动画效果
 * 
 */
public interface HomeGoodsAdapter$AddtoCartAnimation {
	
	void animateAddToCart(ImageView goodsView, int qty);

}
