package com.solbetia.duobao.ui.account.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ProfileActivity_$IntentBuilder_ extends ActivityIntentBuilder<ProfileActivity_$IntentBuilder_>
{

    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ProfileActivity_$IntentBuilder_(Context context)
    {
        super(context, ProfileActivity_.class);
    }

    public ProfileActivity_$IntentBuilder_(android.app.Fragment fragment1)
    {
        // The fragment must be attached, otherwise getActivity() returns null and no host context
        // reaches the builder.
        super(fragment1.getActivity(), ProfileActivity_.class);
        fragment = fragment1;
    }

    public ProfileActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment1)
    {
        super(fragment1.getActivity(), ProfileActivity_.class);
        supportFragment = fragment1;
    }

    @Override
    public void startForResult(int i)
    {
        // The support fragment wins over the framework fragment, and both win over the context, so
        // results go back to the fragment.
        if (supportFragment != null)
            supportFragment.startActivityForResult(intent, i);
        else
        if (fragment != null)
        {
            // The options bundle overload only exists from API 16; lastOptions is dropped on older
            // platforms.
            if (Build.VERSION.SDK_INT >= 16)
                fragment.startActivityForResult(intent, i, lastOptions);
            else
                fragment.startActivityForResult(intent, i);
        } else
        if (context instanceof Activity)
            ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
        else
        if (Build.VERSION.SDK_INT >= 16)
            context.startActivity(intent, lastOptions);
        else
            context.startActivity(intent);
    }
}
