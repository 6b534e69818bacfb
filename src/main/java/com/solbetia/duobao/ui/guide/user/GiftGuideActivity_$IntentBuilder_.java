/*
 * Builds the intent that opens GiftGuideActivity_ from a Context, a framework Fragment or a
 * support Fragment. It writes the index and paddingTop extras under the keys the activity reads
 * back. startForResult launches through the support fragment first, then the framework fragment,
 * then the context itself.
 */
package com.solbetia.duobao.ui.guide.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GiftGuideActivity_$IntentBuilder_
        extends ActivityIntentBuilder<GiftGuideActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public GiftGuideActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), GiftGuideActivity_.class);
        this.fragment = fragment;
    }

    public GiftGuideActivity_$IntentBuilder_(Context context) {
        super(context, GiftGuideActivity_.class);
    }

    public GiftGuideActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), GiftGuideActivity_.class);
        this.supportFragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Launch options are passed only where the API allows them: through framework fragments
        // from Jelly Bean on, and through ActivityCompat for Activities. A context that isn't an
        // Activity cannot receive a result, so it falls back to startActivity and drops
        // requestCode.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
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

    public GiftGuideActivity_$IntentBuilder_ withIndex(int index) {
        // The key must equal GiftGuideActivity_.EXTRA_INDEX; a value matching a STEP constant
        // selects the start page.
        return super.extra("extraIndex", index);
    }

    public GiftGuideActivity_$IntentBuilder_ withPaddingTop(int paddingTop) {
        return super.extra("extraPaddingTop", paddingTop);
    }

}
