/*
 * Runs two seconds after a pull refresh that found no network. It ends the refresh animation and
 * shows the network-disabled toast.
 */
package com.solbetia.duobao.ui.main.fragments;

import com.solbetia.duobao.R;

class DbHomeFragment$5$1 implements Runnable {
    final DbHomeFragment$5 refreshHandler;

    DbHomeFragment$5$1(final DbHomeFragment$5 refreshHandler) {
        this.refreshHandler = refreshHandler;
    }

    @Override
    public void run() {
        this.refreshHandler.fragment.refreshLayout.refreshComplete();
        this.refreshHandler.fragment.toastHelper.showShort(R.string.toast_network_disable);
    }
}
