/*
 * Builds the Intent that opens AddressEditActivity_ and remembers which host created it: a support
 * fragment, a platform fragment or a plain Context. Each setter stores one extra under the key the
 * activity reads back, then returns the builder so calls can chain before startForResult.
 * startForResult then launches from the same host that built the Intent.
 */
package com.solbetia.duobao.ui.ship.edit;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.solbetia.duobao.beans.address.ShipAddressResponse;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AddressEditActivity_$IntentBuilder_ extends ActivityIntentBuilder<AddressEditActivity_$IntentBuilder_>
{

    /**
     * At most one of these two fields is set, by whichever fragment constructor ran. Both stay
     * null when the Context constructor is used.
     */
    private android.support.v4.app.Fragment supportFragment_;
    private Fragment fragment_;

    public AddressEditActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), AddressEditActivity_.class);
        fragment_ = fragment;
    }

    public AddressEditActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), AddressEditActivity_.class);
        supportFragment_ = fragment;
    }

    public AddressEditActivity_$IntentBuilder_(Context context) {
        super(context, AddressEditActivity_.class);
    }

    /**
     * The Data object is stored as an extra, and the activity reads it back with getSerializable.
     */
    public AddressEditActivity_$IntentBuilder_ setData(ShipAddressResponse.Data data) {
        return super.extra("extraData", data);
    }

    public AddressEditActivity_$IntentBuilder_ setEdit(boolean edit) {
        return super.extra("extraIsEdit", edit);
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first, so a result comes back to that fragment's
        // onActivityResult rather than to its activity.
        if (supportFragment_!= null) {
            supportFragment_.startActivityForResult(intent, requestCode);
        } else if (fragment_!= null) {
            // lastOptions is passed only from API 16 on, because that is where the options
            // overload exists. Older versions start without options.
            if (Build.VERSION.SDK_INT >= 16) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment_.startActivityForResult(intent, requestCode);
            }
        } else {
            // A context that is not an Activity cannot receive a result. In that case requestCode
            // is dropped and the activity is started plainly.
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

    public AddressEditActivity_$IntentBuilder_ setGoodsPeriod(int goodsPeriod) {
        return super.extra("extraGoodsPeriod", goodsPeriod);
    }

    public AddressEditActivity_$IntentBuilder_ setFromWinRecord(boolean fromWinRecord) {
        return super.extra("extraIsFromWinRecord", fromWinRecord);
    }

    public AddressEditActivity_$IntentBuilder_ setGoodsId(int goodsId) {
        return super.extra("extraGoodsId", goodsId);
    }

    public AddressEditActivity_$IntentBuilder_ setDefaultAddress(boolean defaultAddress) {
        return super.extra("extraIsDefaultAddress", defaultAddress);
    }

}
