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

    public AppUpdateActivity_$IntentBuilder_(Context context1)
    {
        super(context1, AppUpdateActivity_.class);
    }

    public AppUpdateActivity_$IntentBuilder_(Fragment fragment1)
    {
        super(fragment1.getActivity(), AppUpdateActivity_.class);
        fragment_ = fragment1;
    }

    public AppUpdateActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment1)
    {
        super(fragment1.getActivity(), AppUpdateActivity_.class);
        fragmentSupport_ = fragment1;
    }

    public AppUpdateActivity_$IntentBuilder_ autoCheck(boolean flag)
    {
        return super.extra("extraAutoCheck", flag);
    }

    public AppUpdateActivity_$IntentBuilder_ downloadUrl(String s)
    {
        return super.extra("extraDownloadUrl", s);
    }

    public AppUpdateActivity_$IntentBuilder_ logUrl(String s)
    {
        return super.extra("extraLogUrl", s);
    }

    @Override
    public void startForResult(int i)
    {
        if(fragmentSupport_ != null)
            fragmentSupport_.startActivityForResult(intent, i);
        else
        if(fragment_ != null)
            if(Build.VERSION.SDK_INT >= 16)
                fragment_.startActivityForResult(intent, i, lastOptions);
            else
                fragment_.startActivityForResult(intent, i);
        else
        if((context instanceof Activity))
            ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
        else
        if(Build.VERSION.SDK_INT >= 16)
            context.startActivity(intent, lastOptions);
        else
            context.startActivity(intent);
    }

    public AppUpdateActivity_$IntentBuilder_ updateFromUrl(boolean flag)
    {
        return super.extra("extraUpdateFromUrl", flag);
    }
}
