/*
 * Click listener that PopupDialogActivity_ sets on the close image view; it calls onCloseClick on
 * the activity.
 */
package com.solbetia.duobao.ui.prize;

import android.view.View;

class PopupDialogActivity_$1
    implements View.OnClickListener {
    final PopupDialogActivity_ activity;

    PopupDialogActivity_$1(PopupDialogActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCloseClick();
    }
}
