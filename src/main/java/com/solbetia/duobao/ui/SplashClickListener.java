/*
 * Forwards taps on the splash image to SplashActivity_.onSplashClicked, which opens the configured
 * promotional link.
 */
package com.solbetia.duobao.ui;

import android.view.View;

class SplashClickListener
        implements View.OnClickListener
{

    final SplashActivity_ activity;

    SplashClickListener(SplashActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSplashClicked();
    }

}
