/*
 * Builds the intent that opens PopupDialogActivity_, carrying the popup data under the key that
 * PopupDialogActivity_.loadExtras reads back with getSerializable. The builder can start from a
 * context, a platform fragment or a support fragment. startForResult uses that source to decide
 * how the activity is launched.
 */
package com.solbetia.duobao.ui.prize;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.solbetia.duobao.beans.PopupDialogResponse;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PopupDialogActivity_$IntentBuilder_
    extends ActivityIntentBuilder<PopupDialogActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public PopupDialogActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PopupDialogActivity_.class);
        fragment_ = fragment;
    }

    public PopupDialogActivity_$IntentBuilder_(Context context) {
        super(context, PopupDialogActivity_.class);
    }

    public PopupDialogActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), PopupDialogActivity_.class);
        fragmentSupport_ = fragment;
    }

    public PopupDialogActivity_$IntentBuilder_ setData(PopupDialogResponse.Data data) {
        // The key must equal PopupDialogActivity_.EXTRA_DATA.
        return super.extra("extraData", data);
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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
