/*
 * Click listener on the female option that calls selectFemale, setting selectedGender to 2 and
 * restyling both options.
 */
package com.solbetia.duobao.ui.guide.gender;

import android.view.View;

class GenderGuideActivity_$3
    implements View.OnClickListener
{

    final GenderGuideActivity_ activity;

    GenderGuideActivity_$3(GenderGuideActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectFemale();
    }
}
