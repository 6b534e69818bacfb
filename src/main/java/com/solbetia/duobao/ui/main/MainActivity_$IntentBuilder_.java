/*
 * Builds an explicit intent for MainActivity_ and launches it from a fragment, a support fragment
 * or a plain context. The constructor used decides which host startForResult calls, and so where
 * any result is delivered. tabIndex adds the extra that MainActivity_ reads into extarTabIndex.
 */
package com.solbetia.duobao.ui.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MainActivity_$IntentBuilder_ extends ActivityIntentBuilder<MainActivity_$IntentBuilder_>
{
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public MainActivity_$IntentBuilder_(Fragment fragment)
    {
        // The fragment's activity serves as the intent's context, and the fragment is kept so the
        // launch goes through it.
        super(fragment.getActivity(), MainActivity_.class);
        this.fragment = fragment;
    }

    public MainActivity_$IntentBuilder_(Context context)
    {
        super(context, MainActivity_.class);
    }

    public MainActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment)
    {
        super(supportFragment.getActivity(), MainActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode)
    {
        // Support fragment is checked first, then framework fragment, then an Activity context;
        // only one path runs.
        if (supportFragment != null)
        {
            supportFragment.startActivityForResult(intent, requestCode);
        }
        else
        {
            if (fragment != null)
            {
                // The startActivityForResult overload taking an options bundle exists from API 16;
                // older devices drop lastOptions.
                if (android.os.Build.VERSION.SDK_INT >= 16)
                {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                }
                else
                {
                    fragment.startActivityForResult(intent, requestCode);
                }
            }
            else if (context instanceof Activity)
            {
                Activity activity = (Activity) context;
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            }
            else
            {
                // A non-Activity context cannot receive results, so requestCode is not used on
                // this path.
                if (android.os.Build.VERSION.SDK_INT >= 16)
                {
                    context.startActivity(intent, lastOptions);
                }
                else
                {
                    context.startActivity(intent);
                }
            }
        }
    }

    public MainActivity_$IntentBuilder_ tabIndex(int tabIndex)
    {
        // Example: intentBuilder(context).tabIndex(2) puts 2 under "extarTabIndex", and
        // MainActivity_.initServices_ later sets extarTabIndex to 2.
        return super.extra("extarTabIndex", tabIndex);
    }
}
