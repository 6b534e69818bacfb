/*
 * Listener for the four sort tabs that setupTabs titles in index order 0 hot, 1 new, 2
 * waiting-open, 3 waiting-buy. Each selection does four things: it stores the tab's display name
 * in currentCategory, sets the strip's selected background, reloads page 1 with the tab's sort
 * type, and sends the tab's device action through tdSender.
 */
package com.solbetia.duobao.ui.main.fragments;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.GoodsRequest;
import com.solbetia.duobao.beans.td.actions.TDDeviceActions;
import com.solbetia.duobao.ui.views.TextIndexTabStripView;

class DbHomeFragment$11 implements TextIndexTabStripView.TextIndexTabListener {
    final DbHomeFragment fragment;

    DbHomeFragment$11(final DbHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(final int index) {
        // With firstPageLoad set, showLoading and hideLoading use the full-screen loading view for
        // this reload.
        this.fragment.firstPageLoad = true;
        switch (index) {
            case 1: {
                this.fragment.currentCategory = this.fragment.getString(R.string.goods_category_home_new);
                // Tabs other than 3 reset the direction to false, so the next tap on tab 3 starts
                // ascending.
                DbHomeFragment.sortAscending = false;
                this.fragment.tabStrip.setSelectedBackground(R.drawable.home_tab_item_normal_bg);
                this.fragment.loadGoodsPage(1, GoodsRequest.SORT_TYPE_NEWEST, true);
                this.fragment.tdSender.sendDeviceAction(TDDeviceActions.ACTION_ID_HOME_NEW);
                break;
            }
            case 2: {
                this.fragment.currentCategory = this.fragment.getString(R.string.goods_category_home_watingopen);
                DbHomeFragment.sortAscending = false;
                this.fragment.tabStrip.setSelectedBackground(R.drawable.home_tab_item_normal_bg);
                this.fragment.loadGoodsPage(1, GoodsRequest.SORT_TYPE_PROGRESS, true);
                this.fragment.tdSender.sendDeviceAction(TDDeviceActions.ACTION_ID_HOME_PROGRESS);
                break;
            }
            case 3: {
                this.fragment.currentCategory = this.fragment.getString(R.string.goods_category_home_watingbuy);
                // Tab 3 flips the direction on every tap. After another tab, the first tap gives
                // ascending, with the up background and SORT_TYPE_BETTING_COUNT_UP, and a second
                // tap gives descending. The flag is static and starts true, so tapping tab 3
                // before any other tab gives descending first. Every instance of the fragment
                // shares this flag.
                DbHomeFragment.sortAscending = !DbHomeFragment.sortAscending ? true : false;
                this.fragment.tabStrip.setSelectedBackground(DbHomeFragment.sortAscending ? R.drawable.home_tab_item_up_bg : R.drawable.home_tab_item_down_bg);
                this.fragment.loadGoodsPage(1, DbHomeFragment.sortAscending ? GoodsRequest.SORT_TYPE_BETTING_COUNT_UP : GoodsRequest.SORT_TYPE_BETTING_COUNT_DOWN, true);
                this.fragment.tdSender.sendDeviceAction(TDDeviceActions.ACTION_ID_HOME_NEED);
                break;
            }
            case 0: {
                this.fragment.currentCategory = this.fragment.getString(R.string.goods_category_home_hot);
                this.fragment.tabStrip.setSelectedBackground(R.drawable.home_tab_item_normal_bg);
                DbHomeFragment.sortAscending = false;
                this.fragment.loadGoodsPage(1, GoodsRequest.SORT_TYPE_HOT, true);
                this.fragment.tdSender.sendDeviceAction(TDDeviceActions.ACTION_ID_HOME_HOT);
                break;
            }
        }
    }
}
