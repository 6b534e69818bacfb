/*
 * Builds the Intent that opens AddShareActivity_ and starts it from a support fragment, a platform
 * fragment or a plain Context. The constructor used decides which of supportFragment or fragment
 * is set, if either. startForResult tries them in that order and then falls back to the context.
 */
package com.solbetia.duobao.ui.ship.share;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AddShareActivity_$IntentBuilder_
    extends ActivityIntentBuilder<AddShareActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public AddShareActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        // getActivity() must be non-null here, so the fragment should be attached when the builder
        // is made; the same holds for the platform fragment constructor.
        super(fragment.getActivity(), AddShareActivity_.class);
        supportFragment = fragment;
    }

    public AddShareActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AddShareActivity_.class);
        this.fragment = fragment;
    }

    public AddShareActivity_$IntentBuilder_(Context context) {
        super(context, AddShareActivity_.class);
    }

    /**
     * Stores the string under the key that AddShareActivity_.loadExtras reads into goodsJson.
     */
    public AddShareActivity_$IntentBuilder_ setExtraGoodsJson(String extraGoodsJson) {
        return super.extra("extraGoodsJson", extraGoodsJson);
    }

    /**
     * The web page's share call names the won period's JSON periodIds.
     */
    public AddShareActivity_$IntentBuilder_ periodIds(String periodIds) {
        // Writes the same extra as setExtraGoodsJson, so calling both keeps only the value from
        // the last call.
        return setExtraGoodsJson(periodIds);
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                // Only the API 16+ overload accepts the options bundle; on older platforms
                // lastOptions is dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so requestCode is
                    // ignored and the activity is simply started.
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
