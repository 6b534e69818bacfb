/*
 * Loads the image at menuIconData.icon into menuIconView with menuIconOptions; loadMenuIcon runs
 * this on the UI thread.
 */
package com.solbetia.duobao.ui.main.fragments;

import com.solbetia.duobao.base.ExImageLoader;

class DbHomeFragment$9 implements Runnable {
    final DbHomeFragment fragment;

    DbHomeFragment$9(final DbHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ExImageLoader.getInstance().displayImage(this.fragment.menuIconData.icon, this.fragment.menuIconView, this.fragment.menuIconOptions);
    }
}
