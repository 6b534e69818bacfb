/*
 * Forwards clicks on the test screen's ok button to TestActivity_.initActionBar, which opens the
 * typed URL in the web screen.
 */
package com.solbetia.duobao.ui;

import android.view.View;

class TestInitClickListener
        implements View.OnClickListener
{

    final TestActivity_ activity;

    TestInitClickListener(TestActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initActionBar();
    }

}
