/*
 * Subclass of ShipAddressListItem that inflates the item_ship_address_list layout into itself,
 * finds its child views by id and wires two click handlers. Each constructor registers the view on
 * its own OnViewChangedNotifier. The first onFinishInflate call inflates the layout and fires that
 * notifier, which runs onViewChanged to fill the view fields and attach listeners. The build
 * factories call onFinishInflate themselves, so items created in code are ready before use, while
 * items inflated from XML get the call from the framework.
 */
package com.solbetia.duobao.ui.ship;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShipAddressListItem_
        extends ShipAddressListItem
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that any later call skips inflation and the layout is
     * never added twice.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ShipAddressListItem_(Context context) {
        super(context);
        init();
    }

    public ShipAddressListItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShipAddressListItem_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static ShipAddressListItem build(Context context) {
        ShipAddressListItem_ instance = new ShipAddressListItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ShipAddressListItem build(Context context, AttributeSet attrs) {
        ShipAddressListItem_ instance = new ShipAddressListItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ShipAddressListItem build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShipAddressListItem_ instance = new ShipAddressListItem_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init() {
        // registerOnViewChangedListener adds to whichever notifier is current, so this view's
        // notifier is swapped in for the call and the previous one put back, tying the
        // registration to this instance only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null; only the two click targets below
        // are null-checked.
        mobileView = (TextView) hasViews.findViewById(R.id.item_address_mobile);
        checkIcon = (ImageView) hasViews.findViewById(R.id.item_address_check);
        nameView = (TextView) hasViews.findViewById(R.id.item_address_name);
        selectedLayout = (LinearLayout) hasViews.findViewById(R.id.item_address_selected_layout);
        defaultBadge = (TextView) hasViews.findViewById(R.id.item_address_default);
        addressView = (TextView) hasViews.findViewById(R.id.item_address_address);
        View view_item_address = hasViews.findViewById(R.id.item_address);
        if (view_item_address != null) {
            // A tap anywhere on the row goes to onItemClick.
            view_item_address.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShipAddressListItem_.this.onItemClick();
                }
            });
        }
        if (selectedLayout != null) {
            // Taps on selectedLayout go to onEditClick instead of the row handler.
            selectedLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShipAddressListItem_.this.onEditClick();
                }
            });
        }
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Inflation has to come before notifyViewChanged, since onViewChanged looks the
            // children up by id; super.onFinishInflate still runs on every call.
            inflate(getContext(), R.layout.item_ship_address_list, this);
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

}
