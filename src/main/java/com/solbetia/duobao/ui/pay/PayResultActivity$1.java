/*
 * Dialog click listener that starts the mobile-binding flow on the owning activity.
 * showBindMobileDialog uses it for the positive button.
 */
package com.solbetia.duobao.ui.pay;

import android.content.DialogInterface;

class PayResultActivity$1 implements DialogInterface.OnClickListener {
    final PayResultActivity activity;

    PayResultActivity$1(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.bindMobile();
    }
}
