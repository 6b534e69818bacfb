/*
 * Click listener that PopupDialogActivity_ sets on the ad image view; it calls onAdClick on the
 * activity.
 */
package com.solbetia.duobao.ui.prize;

import android.view.View;

class PopupDialogActivity_$2
    implements View.OnClickListener {
    final PopupDialogActivity_ activity;

    PopupDialogActivity_$2(PopupDialogActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onAdClick();
    }
}
