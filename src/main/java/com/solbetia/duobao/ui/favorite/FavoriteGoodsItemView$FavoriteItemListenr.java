/*
 * Callbacks an item view fires with its list position when its picture or action is tapped.
 */
package com.solbetia.duobao.ui.favorite;

import android.widget.ImageView;

public interface FavoriteGoodsItemView$FavoriteItemListenr {
    void onMainPicClick(ImageView mainPicView, int position);
    void onActionClick(int position);
}
