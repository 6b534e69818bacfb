/*
 * Forwards a click on the later button to onButtonClick, which branches on the clicked view's id.
 */
package com.solbetia.duobao.ui.update;

import android.view.View;

class AppUpdateActivity_$2 implements View.OnClickListener
{
    final AppUpdateActivity_ activity;

    AppUpdateActivity_$2(AppUpdateActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onButtonClick(view);
    }
}
