package com.solbetia.duobao.ui.main.fragments;

/**
 * Hides the operation icon on the UI thread.
 */
class DbHomeFragment$10 implements Runnable {
    final DbHomeFragment fragment;

    DbHomeFragment$10(final DbHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 8 is View.GONE.
        this.fragment.menuIconLayout.setVisibility(8);
    }
}
