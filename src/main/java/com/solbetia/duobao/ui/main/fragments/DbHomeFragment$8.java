/*
 * Add-to-cart animation for the goods adapter. It records the tap, copies the tapped image into an
 * overlay, and flies the copy from the image's window position to the centre of the main
 * activity's tab 3.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.ui.main.adapter.HomeGoodsAdapter$AddtoCartAnimation;

class DbHomeFragment$8 implements HomeGoodsAdapter$AddtoCartAnimation {
    final DbHomeFragment fragment;

    DbHomeFragment$8(final DbHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void animateAddToCart(final ImageView imageView, final int position) {
        // The last argument is true only when the item's goods_buy_unit is exactly 10.
        UmengHelper.recordHomeAddToCart(this.fragment.mainActivity, this.fragment.currentCategory, position, this.fragment.goodsAdapter.getGoodsItem(position).goods_buy_unit == 10);
        final int[] start = new int[2];
        imageView.getLocationInWindow(start);
        final int startX = start[0];
        final int startY = start[1];
        final ImageView flyingImage = new ImageView(this.fragment.mainActivity);
        flyingImage.setImageDrawable(imageView.getDrawable());
        final ViewGroup overlay = this.fragment.imgAnimationUtils.addOverlayLayout(this.fragment.mainActivity);
        overlay.addView(flyingImage);
        final View flyingView = this.fragment.imgAnimationUtils.applyLayoutMargins(overlay, flyingImage, start, false);
        // The flight runs only when applyLayoutMargins returns a view.
        if (flyingView != null) {
            final View tabView = this.fragment.mainActivity.getTabView(3);
            final int[] target = new int[2];
            tabView.getLocationInWindow(target);
            // Half the width and height move the target from the tab's top-left corner to its
            // centre; for example, a tab at (800, 1700) sized 160 by 100 gives (880, 1750).
            target[0] += tabView.getWidth() / 2;
            target[1] += tabView.getHeight() / 2;
            this.fragment.imgAnimationUtils.startFlyAnimation(flyingView, 0, 0, startX, startY, target[0], target[1], null);
        }
    }
}
