/*
 * Click listener that BonusDialogActivity_ sets on the close image view; it calls onCloseClick on
 * the activity.
 */
package com.solbetia.duobao.ui.prize;

import android.view.View;

class BonusDialogActivity_$2
    implements View.OnClickListener {
    final BonusDialogActivity_ activity;

    BonusDialogActivity_$2(BonusDialogActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCloseClick();
    }
}
