/*
 * Builds the intent that opens AppUpdateActivity_ from a context, a framework fragment or a
 * support fragment. Each setting is stored as an extra under the key that AppUpdateActivity_ reads
 * back. startForResult sends the intent through the most specific starter it holds, so the result
 * returns to the fragment that asked for it.
 */
package com.solbetia.duobao.ui.update;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AppUpdateActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppUpdateActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public AppUpdateActivity_$IntentBuilder_(Context context)
    {
        super(context, AppUpdateActivity_.class);
    }

    /**
     * The fragment's activity serves as the context, and the fragment itself is kept so results
     * come back to it.
     */
    public AppUpdateActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), AppUpdateActivity_.class);
        this.fragment_ = fragment;
    }

    public AppUpdateActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), AppUpdateActivity_.class);
        this.fragmentSupport_ = fragment;
    }

    public AppUpdateActivity_$IntentBuilder_ autoCheck(boolean autoCheck)
    {
        return super.extra("extraAutoCheck", autoCheck);
    }

    public AppUpdateActivity_$IntentBuilder_ downloadUrl(String downloadUrl)
    {
        return super.extra("extraDownloadUrl", downloadUrl);
    }

    public AppUpdateActivity_$IntentBuilder_ logUrl(String logUrl)
    {
        return super.extra("extraLogUrl", logUrl);
    }

    @Override
    public void startForResult(int requestCode)
    {
        // A support fragment wins over a framework fragment, and options are passed only on API 16
        // and up. A plain non-activity context cannot receive a result, so it only starts the
        // activity and the request code is dropped.
        if(fragmentSupport_ != null)
            fragmentSupport_.startActivityForResult(intent, requestCode);
        else
        if(fragment_ != null)
            if(Build.VERSION.SDK_INT >= 16)
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            else
                fragment_.startActivityForResult(intent, requestCode);
        else
        if((context instanceof Activity))
            ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
        else
        if(Build.VERSION.SDK_INT >= 16)
            context.startActivity(intent, lastOptions);
        else
            context.startActivity(intent);
    }

    public AppUpdateActivity_$IntentBuilder_ updateFromUrl(boolean updateFromUrl)
    {
        return super.extra("extraUpdateFromUrl", updateFromUrl);
    }
}
