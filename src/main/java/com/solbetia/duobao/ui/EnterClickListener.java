/*
 * Forwards clicks on the splash screen's enter button to SplashActivity_.onEnterClicked, which
 * moves straight on to the next page.
 */
package com.solbetia.duobao.ui;

import android.view.View;

class EnterClickListener
        implements View.OnClickListener
{

    final SplashActivity_ activity;

    EnterClickListener(SplashActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onEnterClicked();
    }

}
