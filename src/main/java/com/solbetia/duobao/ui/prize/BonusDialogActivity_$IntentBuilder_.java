/*
 * Builds the intent that opens BonusDialogActivity_, storing type, title, url and button text as
 * extras under the keys that its loadExtras reads back. It can be created from a context, a
 * platform fragment or a support fragment. That source decides how startForResult launches the
 * activity, so the result returns to the right caller.
 */
package com.solbetia.duobao.ui.prize;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class BonusDialogActivity_$IntentBuilder_
    extends ActivityIntentBuilder<BonusDialogActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public BonusDialogActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), BonusDialogActivity_.class);
        fragment_ = fragment;
    }

    public BonusDialogActivity_$IntentBuilder_(Context context) {
        super(context, BonusDialogActivity_.class);
    }

    public BonusDialogActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), BonusDialogActivity_.class);
        fragmentSupport_ = fragment;
    }

    /**
     * The key matches BonusDialogActivity_.EXTRA_TYPE, and the other setters follow the same
     * pattern with their own constants.
     */
    public BonusDialogActivity_$IntentBuilder_ setType(String type) {
        return super.extra("extraType", type);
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

    public BonusDialogActivity_$IntentBuilder_ setTitle(String title) {
        return super.extra("extraTitle", title);
    }

    public BonusDialogActivity_$IntentBuilder_ setUrl(String url) {
        return super.extra("extraUrl", url);
    }

    public BonusDialogActivity_$IntentBuilder_ setBtnText(String btnText) {
        return super.extra("extraBtnText", btnText);
    }

}
