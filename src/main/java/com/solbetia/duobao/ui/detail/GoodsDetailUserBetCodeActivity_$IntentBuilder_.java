/*
 * Builds the launch intent for the user bet-code activity and starts it from whichever host
 * created the builder. A constructor records a plain Context, a framework Fragment or a support
 * Fragment. The setters add extras under keys that the activity reads back by the same names.
 * startForResult then picks the launch route from the recorded host.
 */
package com.solbetia.duobao.ui.detail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.io.Serializable;
import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GoodsDetailUserBetCodeActivity_$IntentBuilder_
    extends ActivityIntentBuilder<GoodsDetailUserBetCodeActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public GoodsDetailUserBetCodeActivity_$IntentBuilder_(Context context) {
        super(context, GoodsDetailUserBetCodeActivity_.class);
    }

    public GoodsDetailUserBetCodeActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), GoodsDetailUserBetCodeActivity_.class);
        this.fragment = fragment;
    }

    public GoodsDetailUserBetCodeActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), GoodsDetailUserBetCodeActivity_.class);
        supportFragment = fragment;
    }

    /**
     * These key strings must match the EXTRA_ constants in GoodsDetailUserBetCodeActivity_, or
     * loadExtras there will not find the values.
     */
    public GoodsDetailUserBetCodeActivity_$IntentBuilder_ setUniquePeriod(String uniquePeriod) {
        return super.extra("extraUniquePeriod", uniquePeriod);
    }

    /**
     * The list goes through the Serializable overload; the activity reads it back with
     * getStringArrayList.
     */
    public GoodsDetailUserBetCodeActivity_$IntentBuilder_ setCodesList(ArrayList<String> codesList) {
        return super.extra("extraCodesList", ((Serializable) codesList));
    }

    public GoodsDetailUserBetCodeActivity_$IntentBuilder_ setBetCount(int betCount) {
        return super.extra("extraBetCount", betCount);
    }

    public GoodsDetailUserBetCodeActivity_$IntentBuilder_ setGoodsName(String goodsName) {
        return super.extra("extraGoodsName", goodsName);
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment is tried before a framework fragment, and a framework fragment before
        // the context, so the result returns to the object that built the intent.
        if (supportFragment!= null) {
            supportFragment .startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // Launch options are passed only on Jelly Bean or newer, where that overload
                // exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment .startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment .startActivityForResult(intent, requestCode);
                }
            } else {
                // A context that is not an Activity has no result channel, so the request code is
                // dropped and a plain start is used.
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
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
