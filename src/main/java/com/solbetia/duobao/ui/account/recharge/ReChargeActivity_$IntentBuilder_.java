/*
 * Builds the Intent that opens ReChargeActivity_ and puts the optional extras under the keys
 * ReChargeActivity_ reads back. It also records whether it was created from a context, a platform
 * fragment or a support fragment, and startForResult launches through that owner so the result
 * returns to it.
 */
package com.solbetia.duobao.ui.account.recharge;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ReChargeActivity_$IntentBuilder_ extends ActivityIntentBuilder<ReChargeActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    @Override
    public void startForResult(int requestCode)
    {
        // The support fragment is checked first, then the platform fragment, then an Activity
        // context. A plain non-Activity context cannot receive a result, so it falls back to
        // startActivity and requestCode is dropped.
        if(supportFragment != null)
            supportFragment.startActivityForResult(intent, requestCode);
        else
        if(fragment != null)
        {
            // The platform Fragment overload that takes an options Bundle exists only from API 16,
            // so on older devices lastOptions is dropped.
            if(Build.VERSION.SDK_INT >= 16)
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            else
                fragment.startActivityForResult(intent, requestCode);
        } else
        if(context instanceof Activity)
        {
            Activity activity = (Activity)context;
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else
        if(Build.VERSION.SDK_INT >= 16)
            context.startActivity(intent, lastOptions);
        else
            context.startActivity(intent);
    }

    public ReChargeActivity_$IntentBuilder_ chargeFrom(String chargeFrom)
    {
        return super.extra("extraChargeFrom", chargeFrom);
    }

    /**
     * sourceType goes under "extraFrom" and presetAmount under "extraMoney", matching EXTRA_FROM
     * and EXTRA_MONEY in ReChargeActivity_.
     */
    public ReChargeActivity_$IntentBuilder_ sourceType(int sourceType)
    {
        return super.extra("extraFrom", sourceType);
    }

    public ReChargeActivity_$IntentBuilder_ presetAmount(int presetAmount)
    {
        return super.extra("extraMoney", presetAmount);
    }

    public ReChargeActivity_$IntentBuilder_(Context context)
    {
        super(context, ReChargeActivity_.class);
    }

    public ReChargeActivity_$IntentBuilder_(Fragment fragment)
    {
        // The fragment's activity serves as the context, so the fragment must be attached when the
        // builder is created.
        super(fragment.getActivity(), ReChargeActivity_.class);
        this.fragment = fragment;
    }

    public ReChargeActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), ReChargeActivity_.class);
        this.supportFragment = fragment;
    }
}
