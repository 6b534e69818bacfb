/*
 * Builds and starts the Intent that opens FavoriteActivity_ from a plain Context, a framework
 * Fragment or a support Fragment. Each constructor hands the host context to the
 * ActivityIntentBuilder base, which holds the intent, context and lastOptions used here. The
 * fragment constructors also keep the fragment, so startForResult launches through it and the
 * result returns to that fragment.
 */
package com.solbetia.duobao.ui.favorite;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class FavoriteActivity_$IntentBuilder_ extends ActivityIntentBuilder<FavoriteActivity_$IntentBuilder_>
{

    /**
     * At most one of these two fields is set, by the matching fragment constructor; the Context
     * constructor leaves both null, so startForResult falls through to the context.
     */
    private android.support.v4.app.Fragment supportFragment_;
    private android.app.Fragment fragment_;

    public FavoriteActivity_$IntentBuilder_(android.app.Fragment fragment)
    {
        // The fragment must already be attached, since getActivity() returns null for a detached
        // fragment.
        super(fragment.getActivity(), FavoriteActivity_.class);
        fragment_ = fragment;
    }

    public FavoriteActivity_$IntentBuilder_(Context context)
    {
        super(context, FavoriteActivity_.class);
    }

    public FavoriteActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), FavoriteActivity_.class);
        supportFragment_ = fragment;
    }

    /**
     * The launcher is chosen in a fixed order: support fragment first, then framework fragment,
     * then the context.
     */
    public void startForResult(int requestCode)
    {
        if (supportFragment_!= null) {
            supportFragment_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_ != null) {
                // The overload that takes an options Bundle exists only from Jelly Bean (API 16),
                // so older devices drop lastOptions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else {
                // Only an Activity can receive a result, so a non-Activity context ignores
                // requestCode and uses a plain startActivity.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

}
