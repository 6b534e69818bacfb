/*
 * Shows one goods entry in a home list and handles its add-to-cart tap. bind copies the item's
 * name, progress, image and a badge flag into the inner item view, then installs a listener that
 * reports the tap, tries to add the item to the cart and, only when that succeeds, animates the
 * thumbnail and shows a toast. The public helper fields are filled in from outside and must be set
 * before bind runs or the first tap arrives.
 */
package com.solbetia.duobao.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.beans.td.actions.TDGoodsActions;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.ui.main.adapter.HomeGoodsAdapter$AddtoCartAnimation;
import com.solbetia.duobao.ui.views.items.HomeGoodsItemView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.view_home_goods_item)
public class HomeGoodsView extends LinearLayout {

    Logger logger = Logger.getLogger("HomeGoodsView");

    @ViewById
    HomeGoodsItemView goodsItemView;

    /**
     * Collaborators assigned by the caller and read without null checks: imageOptions is used by
     * bind, the other three only when the add-to-cart listener fires.
     */
    public CartHelper cartHelper;

    public ToastHelper toastHelper;

    public TdSend tdSend;

    public DisplayImageOptions imageOptions;

    public HomeGoodsView(Context context) {
        super(context);
    }

    public HomeGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Context context, final int position, final GoodsItem item, final HomeGoodsAdapter$AddtoCartAnimation animation) {
        // The badge shows only when the buy unit is exactly 10; any other value hides it, which
        // also clears a badge left on a reused view.
        goodsItemView.setBadgeVisible(item.goods_buy_unit == 10);
        goodsItemView.setTitle(item.goods_name.trim());
        goodsItemView.setProgress(item.betting_progress);

        goodsItemView.loadImage(item.goods_images.main_pic, imageOptions);

        goodsItemView.setAddToCartListener(new HomeGoodsItemView.AddToCartListener() {
            @Override
            public void onAddToCart() {
                // The action is reported on every tap, before the cart call, so a failed add is
                // still counted.
                tdSend.sendGoodsAction(item.goods_id, TDGoodsActions.ACTION_ID_ADDED_TO_CART_HOME);
                // Each bind installs a fresh listener, so item and position here are those of the
                // latest bind; the animation and toast run only when addToCart returns true.
                if (cartHelper.addToCart(item)) {
                    ImageView thumbnail = goodsItemView.getThumbnail();
                    animation.animateAddToCart(thumbnail, position);
                    toastHelper.showShort(R.string.add_to_cart_succeed);
                }
            }
        });
    }
}
