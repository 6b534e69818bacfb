/*
 * Builds the launch Intent for DbCategoryGoodsListActivity_ and starts it. Each setter stores one
 * typed extra under the same key that the activity's initData reads back. startForResult chooses
 * the launcher in a fixed order: support fragment, then platform fragment, then an Activity
 * context, and otherwise a plain startActivity that ignores the request code.
 */
package com.solbetia.duobao.ui.search;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DbCategoryGoodsListActivity_$IntentBuilder_
        extends ActivityIntentBuilder<DbCategoryGoodsListActivity_$IntentBuilder_> {
    /**
     * At most one of fragment and supportFragment is set, depending on the constructor used. When
     * neither is set, startForResult falls back to the context held by the base builder.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public DbCategoryGoodsListActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment's host activity serves as the Context for the Intent, while the fragment
        // itself is kept so that it receives the result.
        super(fragment.getActivity(), DbCategoryGoodsListActivity_.class);
        this.fragment = fragment;
    }

    public DbCategoryGoodsListActivity_$IntentBuilder_(Context context) {
        super(context, DbCategoryGoodsListActivity_.class);
    }

    public DbCategoryGoodsListActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), DbCategoryGoodsListActivity_.class);
        this.supportFragment = supportFragment;
    }

    public DbCategoryGoodsListActivity_$IntentBuilder_ tenList(boolean tenList) {
        // Each extra setter returns the builder, so calls can be chained, for example
        // categoryId(7).categoryTitle(t).startForResult(1).
        return super.extra("extraTenList", tenList);
    }

    public DbCategoryGoodsListActivity_$IntentBuilder_ categoryTitle(String categoryTitle) {
        return super.extra("extraCategoryTitle", categoryTitle);
    }

    public DbCategoryGoodsListActivity_$IntentBuilder_ categoryId(int categoryId) {
        return super.extra("extraCategoryId", categoryId);
    }

    public DbCategoryGoodsListActivity_$IntentBuilder_ fromOpenLink(boolean fromOpenLink) {
        return super.extra("extraFromOpenLink", fromOpenLink);
    }

    @Override
    public void startForResult(int requestCode) {
        if(this.supportFragment != null) {
            this.supportFragment.startActivityForResult(this.intent, requestCode);
        } else if(this.fragment != null) {
            // The overloads that take an options Bundle exist only from API 16, so older devices
            // drop lastOptions.
            if(Build.VERSION.SDK_INT >= 16) {
                this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else {
                this.fragment.startActivityForResult(this.intent, requestCode);
            }
        } else if(this.context instanceof Activity) {
            // ActivityCompat accepts the options on every API level and handles the version split
            // itself.
            ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
        } else if(Build.VERSION.SDK_INT >= 16) {
            // A non-Activity context cannot receive a result, so the request code is not passed on
            // here.
            this.context.startActivity(this.intent, this.lastOptions);
        } else {
            this.context.startActivity(this.intent);
        }

    }
}
