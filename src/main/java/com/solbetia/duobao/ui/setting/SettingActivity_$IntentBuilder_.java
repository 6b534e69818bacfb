/*
 * Builds and launches an intent for SettingActivity_ from whichever caller created the builder: a
 * support fragment, a platform fragment or a plain context. Each constructor records its fragment,
 * and startForResult tries the support fragment first, then the platform fragment, then the
 * context.
 */
package com.solbetia.duobao.ui.setting;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SettingActivity_$IntentBuilder_
    extends ActivityIntentBuilder<SettingActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;

    public SettingActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), SettingActivity_.class);
        fragment_ = fragment;
    }

    public SettingActivity_$IntentBuilder_(Context context) {
        super(context, SettingActivity_.class);
    }

    public SettingActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SettingActivity_.class);
        supportFragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment_!= null) {
            supportFragment_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                // The overload that takes the lastOptions bundle is only called on API 16 and
                // above; older devices launch without options.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else {
                // A context that is not an Activity cannot receive a result, so it falls back to a
                // plain startActivity and requestCode is not used.
                if ((context) instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity)(context)), intent, requestCode, lastOptions);
                } else {
                    if (Build.VERSION.SDK_INT >= 16) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

}
