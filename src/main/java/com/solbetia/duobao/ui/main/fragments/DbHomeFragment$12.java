/*
 * Starts an automatic pull-to-refresh; scrollToTop posts this 300 ms after starting the scroll.
 */
package com.solbetia.duobao.ui.main.fragments;

class DbHomeFragment$12 implements Runnable {
    final DbHomeFragment fragment;

    DbHomeFragment$12(final DbHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.refreshLayout.autoRefresh(true);
    }
}
