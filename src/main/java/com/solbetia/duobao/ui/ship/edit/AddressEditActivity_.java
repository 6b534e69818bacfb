/*
 * Subclass of AddressEditActivity that fills its fields from intent extras and wires up its views.
 * onCreate copies the extras before the parent onCreate runs, then sets the layout. Every
 * setContentView override notifies listeners, which leads onViewChanged to look up the content
 * container and call showFragment. The static intent methods return the matching builder, and
 * setIntent re-reads the extras so a replaced intent updates the same fields.
 */
package com.solbetia.duobao.ui.ship.edit;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.address.ShipAddressResponse;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressEditActivity_ extends AddressEditActivity implements HasViews, OnViewChangedListener {

    /**
     * These keys must match the builder's extra names. Renaming a key on only one side silently
     * loses that value.
     */
    public static final String EXTRA_IS_EDIT_KEY = "extraIsEdit";
    public static final String EXTRA_GOODS_PERIOD_KEY = "extraGoodsPeriod";
    public static final String EXTRA_IS_FROM_WIN_RECORD_KEY = "extraIsFromWinRecord";
    public static final String EXTRA_DATA_KEY = "extraData";
    public static final String EXTRA_GOODS_ID_KEY = "extraGoodsId";
    public static final String EXTRA_IS_DEFAULT_ADDRESS_KEY = "extraIsDefaultAddress";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static AddressEditActivity_$IntentBuilder_ intent(Context context) {
        return new AddressEditActivity_$IntentBuilder_(context);
    }

    public static AddressEditActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new AddressEditActivity_$IntentBuilder_(fragment);
    }

    public static AddressEditActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AddressEditActivity_$IntentBuilder_(supportFragment);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    /**
     * A field is overwritten only when its key is present. Missing keys, or a null extras bundle,
     * leave fields at their current values.
     */
    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(EXTRA_IS_EDIT_KEY)) {
                this.isDefault = extras.getBoolean(EXTRA_IS_EDIT_KEY);
            }
            if (extras.containsKey(EXTRA_GOODS_PERIOD_KEY)) {
                this.sourceType = extras.getInt(EXTRA_GOODS_PERIOD_KEY);
            }
            if (extras.containsKey(EXTRA_IS_FROM_WIN_RECORD_KEY)) {
                this.fromCart = extras.getBoolean(EXTRA_IS_FROM_WIN_RECORD_KEY);
            }
            if (extras.containsKey(EXTRA_DATA_KEY)) {
                // The cast throws ClassCastException if the stored Serializable is of another
                // type.
                this.address = ((ShipAddressResponse.Data) extras.getSerializable(EXTRA_DATA_KEY));
            }
            if (extras.containsKey(EXTRA_GOODS_ID_KEY)) {
                this.addressKind = extras.getInt(EXTRA_GOODS_ID_KEY);
            }
            if (extras.containsKey(EXTRA_IS_DEFAULT_ADDRESS_KEY)) {
                this.needConfirm = extras.getBoolean(EXTRA_IS_DEFAULT_ADDRESS_KEY);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no content_container, contentContainer is null when showFragment runs.
        contentContainer = ((FrameLayout) hasViews.findViewById(R.id.content_container));
        showFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is installed while init runs, so registerOnViewChangedListener
        // attaches this activity to it. The previous notifier is restored once the parent onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, and setting it triggers onViewChanged. So
        // showFragment always runs after the extras have been injected.
        setContentView(R.layout.activity_address_edit);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, only the first, non-repeated back press calls onBackPressed. The key event
        // is still passed on to the parent afterward.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The new intent is stored first, because injectExtras reads it back through getIntent.
        super.setIntent(newIntent);
        injectExtras();
    }

}
