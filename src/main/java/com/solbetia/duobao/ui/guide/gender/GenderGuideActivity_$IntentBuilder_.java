/*
 * Builds the intent that opens GenderGuideActivity_ from a context, a platform fragment or a
 * support fragment, and keeps whichever fragment was given so a result can be sent back to it.
 */
package com.solbetia.duobao.ui.guide.gender;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GenderGuideActivity_$IntentBuilder_ extends ActivityIntentBuilder<GenderGuideActivity_$IntentBuilder_>
{

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public GenderGuideActivity_$IntentBuilder_(Context context)
    {
        super(context, GenderGuideActivity_.class);
    }

    public GenderGuideActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), GenderGuideActivity_.class);
        fragment_ = fragment;
    }

    public GenderGuideActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), GenderGuideActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode)
    {
        // Checks run in order: a support fragment first, then a platform fragment, then an
        // Activity context. A plain context cannot receive a result, so it just starts the
        // activity and requestCode is dropped. Options are passed only on API 16 and up, where the
        // overloads that take a Bundle exist.
        if(fragmentSupport_ != null)
            fragmentSupport_.startActivityForResult(intent, requestCode);
        else
        if(fragment_ != null)
        {
            if(android.os.Build.VERSION.SDK_INT >= 16)
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            else
                fragment_.startActivityForResult(intent, requestCode);
        } else
        if(context instanceof Activity)
            ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
        else
        if(android.os.Build.VERSION.SDK_INT >= 16)
            context.startActivity(intent, lastOptions);
        else
            context.startActivity(intent);
    }
}
