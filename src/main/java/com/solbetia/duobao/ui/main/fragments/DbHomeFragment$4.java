/*
 * Grid item click listener. It sends a goods action for the tapped item and opens the goods detail
 * screen with the item's goods id and period, using the tapped view for the transition.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.beans.td.actions.TDGoodsActions;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;

class DbHomeFragment$4 implements AdapterView.OnItemClickListener {
    final DbHomeFragment fragment;

    DbHomeFragment$4(final DbHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Positions at or past the adapter count open nothing; only positions that map to a goods
        // item are handled.
        if (position < this.fragment.goodsAdapter.getCount()) {
            final GoodsItem goodsItem = this.fragment.goodsAdapter.getGoodsItem(position);
            this.fragment.tdSender.sendGoodsAction(goodsItem.goods_id, TDGoodsActions.ACTION_ID_GOODS_DETAIL);
            this.fragment.activityHelper.startActivityWithTransition(this.fragment.mainActivity, GoodsDetailActivity_.intentBuilder(this.fragment.mainActivity).goodsPeriod(goodsItem.goods_period).goodsId(goodsItem.goods_id).get(), view);
        }
    }
}
