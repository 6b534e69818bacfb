/*
 * Click listener on the cancel button; each tap calls cancel, which only finishes the activity.
 */
package com.solbetia.duobao.ui.guide.gender;

import android.view.View;

class GenderGuideActivity_$2
    implements View.OnClickListener
{

    final GenderGuideActivity_ activity;

    GenderGuideActivity_$2(GenderGuideActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancel();
    }
}
