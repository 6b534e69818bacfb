/*
 * Builds the intent that opens ProfileActivity_ and starts it from a Context, a platform Fragment
 * or a support Fragment. The constructor used decides which of the two fragment fields is set, and
 * startForResult reads them to pick who launches the activity. With a fragment, that fragment's
 * host activity becomes the builder's context.
 */
package com.solbetia.duobao.ui.account.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ProfileActivity_$IntentBuilder_ extends ActivityIntentBuilder<ProfileActivity_$IntentBuilder_>
{

    /**
     * Set only by the platform Fragment constructor and null otherwise, so at most one of the two
     * fragment fields is ever non-null.
     */
    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ProfileActivity_$IntentBuilder_(Context context)
    {
        super(context, ProfileActivity_.class);
    }

    public ProfileActivity_$IntentBuilder_(android.app.Fragment fragment)
    {
        super(fragment.getActivity(), ProfileActivity_.class);
        this.fragment = fragment;
    }

    public ProfileActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), ProfileActivity_.class);
        this.supportFragment = fragment;
    }

    @Override
    public void startForResult(int requestCode)
    {
        // Launchers are tried in order: support fragment, then platform fragment, then an Activity
        // context. A plain non-Activity context falls back to startActivity, which drops
        // requestCode, so no result comes back.
        if (supportFragment != null)
            supportFragment.startActivityForResult(intent, requestCode);
        else
        if (fragment != null)
        {
            // The overload that takes an options Bundle exists only from API 16. Older platforms
            // launch without lastOptions.
            if (Build.VERSION.SDK_INT >= 16)
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            else
                fragment.startActivityForResult(intent, requestCode);
        } else
        if (context instanceof Activity)
            ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
        else
        if (Build.VERSION.SDK_INT >= 16)
            context.startActivity(intent, lastOptions);
        else
            context.startActivity(intent);
    }
}
