/*
 * Click listener on the confirm button that forwards each tap to the activity's confirm method.
 */
package com.solbetia.duobao.ui.guide.gender;

import android.view.View;

class GenderGuideActivity_$1
    implements View.OnClickListener
{

    final GenderGuideActivity_ activity;

    GenderGuideActivity_$1(GenderGuideActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.confirm();
    }
}
