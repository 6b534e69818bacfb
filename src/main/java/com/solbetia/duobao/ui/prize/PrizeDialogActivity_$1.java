/*
 * Click listener for the view record area, attached in onViewChanged, that forwards each click to
 * the activity's onViewRecordClick.
 */
package com.solbetia.duobao.ui.prize;

import android.view.View;

class PrizeDialogActivity_$1 implements View.OnClickListener {
    final PrizeDialogActivity_ activity;

    PrizeDialogActivity_$1(PrizeDialogActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onViewRecordClick();
    }
}
