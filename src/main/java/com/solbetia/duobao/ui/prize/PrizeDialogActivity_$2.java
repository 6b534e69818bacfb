/*
 * Click listener for the close button, attached in onViewChanged, that forwards each click to
 * onCloseClick.
 */
package com.solbetia.duobao.ui.prize;

import android.view.View;

class PrizeDialogActivity_$2 implements View.OnClickListener {
    final PrizeDialogActivity_ activity;

    PrizeDialogActivity_$2(PrizeDialogActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCloseClick();
    }
}
