/*
 * Builds the Intent that opens DBSearchActivity_ and launches it from a framework fragment, a
 * support fragment or a plain context. Each constructor records its host, and startForResult picks
 * the launch call from that host. The extra setters store values under the same key strings that
 * DBSearchActivity_ reads back, and each returns the builder so calls can be chained before the
 * launch.
 */
package com.solbetia.duobao.ui.search;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DBSearchActivity_$IntentBuilder_
        extends ActivityIntentBuilder<DBSearchActivity_$IntentBuilder_>
{


    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public DBSearchActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), DBSearchActivity_.class);
        this.fragment = fragment;
    }

    public DBSearchActivity_$IntentBuilder_(Context context) {
        super(context, DBSearchActivity_.class);
    }

    public DBSearchActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), DBSearchActivity_.class);
        this.supportFragment = supportFragment;
    }

    public DBSearchActivity_$IntentBuilder_ searchKey(String searchKey) {
        // The key must match EXTRA_SEARCH_KEY in DBSearchActivity_, or the activity never sees the
        // value.
        return super.extra("extraSearchKey", searchKey);
    }

    public DBSearchActivity_$IntentBuilder_ fromHome(boolean fromHome) {
        return super.extra("extraFromHome", fromHome);
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is tried first, then the framework fragment, then the context. With
        // a context that is not an Activity there is nothing to return a result to, so
        // startActivity is used and requestCode is dropped.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment != null) {
                // The overload that takes an options Bundle exists only from API 16, so below that
                // lastOptions is ignored.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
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

    public DBSearchActivity_$IntentBuilder_ fromOpenLink(boolean fromOpenLink) {
        return super.extra("extraFromOpenLink", fromOpenLink);
    }


}
