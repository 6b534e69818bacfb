/*
 * Click listener that BonusDialogActivity_ sets on the action button; it calls onActionClick on
 * the stored activity.
 */
package com.solbetia.duobao.ui.prize;

import android.view.View;

class BonusDialogActivity_$1
    implements View.OnClickListener {
    final BonusDialogActivity_ activity;

    BonusDialogActivity_$1(BonusDialogActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionClick();
    }
}
