/*
 * Click and show listener for the home banner switcher. It holds the fragment, plus the banner
 * response and image views that bindBannerViews hands it. A click is passed to handleBannerClick
 * with that same response and those views, and each shown banner's key is sent through tdSender.
 */
package com.solbetia.duobao.ui.main.fragments;

import com.solbetia.duobao.beans.BannerResponse;
import com.solbetia.duobao.beans.td.actions.TDBannerActions;
import com.solbetia.duobao.ui.detail.ImageViewSwitcher;

import java.util.List;

class DbHomeFragment$1 implements ImageViewSwitcher.ViewSwitchItemOnClickListener {
    final DbHomeFragment fragment;
    private final BannerResponse response;
    private final List bannerViews;

    DbHomeFragment$1(final DbHomeFragment fragment, final BannerResponse response, final List bannerViews) {
        this.fragment = fragment;
        this.response = response;
        this.bannerViews = bannerViews;
    }

    @Override
    public void onItemClicked(final int position) {
        this.fragment.handleBannerClick(position, this.response, this.bannerViews);
    }

    @Override
    public void onItemShown(final int position) {
        // position is used directly as an index into response.data, whose entries showBanners
        // turned into views in the same order.
        if (this.response.data != null && this.response.data.length > 0) {
            final BannerResponse.Banner banner = this.response.data[position];
            if (banner != null) {
                this.fragment.tdSender.sendBannerCode(TDBannerActions.ACTION_ID_HOME_BANNER_SHOW, banner.key);
            }
        }
    }
}
