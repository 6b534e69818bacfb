/*
 * Hides the menu icon layout. loadMenuIcon posts this when the response is null, has a code other
 * than 1, or has no data list.
 */
package com.solbetia.duobao.ui.main.fragments;

import android.view.View;

class DbHomeFragment$10 implements Runnable {
    final DbHomeFragment fragment;

    DbHomeFragment$10(final DbHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.menuIconLayout.setVisibility(View.GONE);
    }
}
