/*
 * Runs when the splash delay ends, from the handler post in SplashActivity. If
 * OkHttpHelper.inMaintenance is set, it only closes the splash activity; otherwise it goes to the
 * next page.
 */
package com.solbetia.duobao.ui;

import com.solbetia.duobao.requests.helper.OkHttpHelper;

class SkipRunnable implements Runnable {
    final SplashActivity activity;

    SkipRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (OkHttpHelper.inMaintenance) {
            activity.finish();
        } else {
            activity.goToNextPage();
        }
    }
}
