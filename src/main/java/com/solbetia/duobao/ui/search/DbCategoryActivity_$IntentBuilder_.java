/*
 * Builds an intent for DbCategoryActivity_ from a Context, a platform fragment or a support
 * fragment. startForResult then launches it through whichever of these the builder was made from.
 */
package com.solbetia.duobao.ui.search;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DbCategoryActivity_$IntentBuilder_ extends
        ActivityIntentBuilder<DbCategoryActivity_$IntentBuilder_> {

    /**
     * The matching constructor sets at most one of these two fields, and both stay null when the
     * builder is made from a Context.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public DbCategoryActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), DbCategoryActivity_.class);
        this.fragment = fragment;
    }

    public DbCategoryActivity_$IntentBuilder_(Context context) {
        super(context, DbCategoryActivity_.class);
    }

    public DbCategoryActivity_$IntentBuilder_(
            android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), DbCategoryActivity_.class);
        this.supportFragment = supportFragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The order of checks is support fragment, then platform fragment, then Activity context.
        // A context that is not an Activity cannot receive a result, so it only starts the
        // activity and the request code is lost.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            // The options bundle is passed only on API 16 and above.
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(
                    (Activity) context, intent, requestCode, lastOptions);
        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
    }

}
