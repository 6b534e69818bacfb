/*
 * Forwards clicks on the test screen's show_bonus view to TestActivity_.onShowBonusClicked, which
 * opens the bonus dialog.
 */
package com.solbetia.duobao.ui;

import android.view.View;

class ShowBonusClickListener
        implements View.OnClickListener
{

    final TestActivity_ activity;

    ShowBonusClickListener(TestActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onShowBonusClicked();
    }

}
