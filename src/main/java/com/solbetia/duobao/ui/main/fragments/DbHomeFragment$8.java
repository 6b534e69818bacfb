package com.solbetia.duobao.ui.main.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.ui.main.adapter.HomeGoodsAdapter$AddtoCartAnimation;

/**
 * Flies a copy of the tapped goods image to the centre of tab 3.
 */
class DbHomeFragment$8 implements HomeGoodsAdapter$AddtoCartAnimation {
    final DbHomeFragment fragment;

    DbHomeFragment$8(final DbHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void animateAddToCart(final ImageView imageView, final int n) {
        // Sends the analytics flag for whether the item's buy unit is 10.
        UmengHelper.recordHomeAddToCart(this.fragment.mainActivity, this.fragment.currentCategory, n, this.fragment.goodsAdapter.getGoodsItem(n).goods_buy_unit == 10);
        final int[] array = new int[2];
        imageView.getLocationInWindow(array);
        final int n2 = array[0];
        final int n3 = array[1];
        final ImageView imageView2 = new ImageView(this.fragment.mainActivity);
        imageView2.setImageDrawable(imageView.getDrawable());
        // The copy is placed in an overlay at the original's window position, so the flight starts
        // where the tap was.
        final ViewGroup addOverlayLayout = this.fragment.imgAnimationUtils.addOverlayLayout(this.fragment.mainActivity);
        addOverlayLayout.addView(imageView2);
        final View applyLayoutMargins = this.fragment.imgAnimationUtils.applyLayoutMargins(addOverlayLayout, imageView2, array, false);
        if (applyLayoutMargins != null) {
            final View tabView = this.fragment.mainActivity.getTabView(3);
            final int[] array2 = new int[2];
            tabView.getLocationInWindow(array2);
            // Target is the tab centre; for example, a tab at (540,1800) sized 180x120 gives
            // (630,1860).
            array2[0] += tabView.getWidth() / 2;
            array2[1] += tabView.getHeight() / 2;
            this.fragment.imgAnimationUtils.startFlyAnimation(applyLayoutMargins, 0, 0, n2, n3, array2[0], array2[1], null);
        }
    }
}
