/*
 * Builds the intent that opens the bonus picker and starts it for a result from an Activity, a
 * platform Fragment or a support Fragment. selectId and bonusList store the two extras under the
 * same keys that SelectBonusActivity_ reads back in loadExtras. startForResult chooses how to
 * launch from whichever constructor was used.
 */
package com.solbetia.duobao.ui.order.bonus;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.solbetia.duobao.beans.bonus.BonusInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SelectBonusActivity_$IntentBuilder_
        extends ActivityIntentBuilder<SelectBonusActivity_$IntentBuilder_> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public SelectBonusActivity_$IntentBuilder_(Context context) {
        super(context, SelectBonusActivity_.class);
    }

    public SelectBonusActivity_$IntentBuilder_(Fragment fragment) {
        // Keeping the fragment lets startForResult launch from it, so the result is delivered to
        // the fragment rather than to its host activity.
        super(fragment.getActivity(), SelectBonusActivity_.class);
        this.fragment = fragment;
    }

    public SelectBonusActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SelectBonusActivity_.class);
        this.supportFragment = fragment;
    }

    public SelectBonusActivity_$IntentBuilder_ selectId(int selectId) {
        return super.extra("extraSelectId", selectId);
    }
    public SelectBonusActivity_$IntentBuilder_ bonusList(ArrayList<BonusInfo.Data> bonusList) {
        // The list travels as a Serializable extra, so its elements must be serializable too.
        return super.extra("extraBonusList", (Serializable) bonusList);
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment takes priority, then a platform fragment, then an Activity context.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // The Fragment overload that takes an options bundle exists only from API 16, so
                // older versions drop lastOptions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // A context that is not an Activity cannot receive a result, so the intent is
                // started plainly and requestCode goes unused.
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
