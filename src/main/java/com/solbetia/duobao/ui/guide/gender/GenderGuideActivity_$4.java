/*
 * Click listener on the male option that calls selectMale, setting selectedGender to 1 and
 * restyling both options.
 */
package com.solbetia.duobao.ui.guide.gender;

import android.view.View;

class GenderGuideActivity_$4
    implements View.OnClickListener
{

    final GenderGuideActivity_ activity;

    GenderGuideActivity_$4(GenderGuideActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectMale();
    }
}
