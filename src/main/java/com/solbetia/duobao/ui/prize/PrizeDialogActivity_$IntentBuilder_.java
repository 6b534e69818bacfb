/*
 * Builds the intent that opens the generated prize activity from a context, a support fragment or
 * a platform fragment, with prizeName and uniquePeriod stored as extras. The constructor used
 * decides which object starts the activity and so where a result is delivered.
 */
package com.solbetia.duobao.ui.prize;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PrizeDialogActivity_$IntentBuilder_
        extends ActivityIntentBuilder<PrizeDialogActivity_$IntentBuilder_> {

    private android.app.Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public PrizeDialogActivity_$IntentBuilder_(Context context) {
        super(context, PrizeDialogActivity_.class);
    }

    public PrizeDialogActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), PrizeDialogActivity_.class);
        supportFragment = fragment;
    }

    public PrizeDialogActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), PrizeDialogActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Checked in order: support fragment, platform fragment, Activity context, then any other
        // context; a plain context starts the activity without a result, since requestCode has no
        // receiver there.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            // The overload that takes an options Bundle exists from Jelly Bean on, so older
            // devices start without lastOptions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(
                    (Activity) context, intent, requestCode, lastOptions);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
    }

    public PrizeDialogActivity_$IntentBuilder_ prizeName(String prizeName) {
        // The key equals EXTRA_PRIZE_NAME, which injectExtras in the activity reads back;
        // uniquePeriod below pairs with EXTRA_UNIQUE_PERIOD the same way.
        return super.extra("extraPrizeName", prizeName);
    }

    public PrizeDialogActivity_$IntentBuilder_ uniquePeriod(String uniquePeriod) {
        return super.extra("extraUniquePeriod", uniquePeriod);
    }
}
