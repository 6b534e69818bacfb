/*
 * Subclass of ShipVirtualAddressListItem that inflates item_ship_virtual_address_list into itself,
 * finds titleView and valueView by id and routes row taps to openEditor. Each constructor
 * registers the view on its private OnViewChangedNotifier. The first onFinishInflate call inflates
 * the layout and fires that notifier, so onViewChanged runs only after the children exist. The
 * build factories call onFinishInflate directly, so an item made in code has its views set before
 * bind is called on it.
 */
package com.solbetia.duobao.ui.ship;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShipVirtualAddressListItem_
    extends ShipVirtualAddressListItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the one-time inflation in onFinishInflate; it is never reset.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ShipVirtualAddressListItem_(Context context) {
        super(context);
        init();
    }

    public ShipVirtualAddressListItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShipVirtualAddressListItem_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static ShipVirtualAddressListItem build(Context context) {
        ShipVirtualAddressListItem_ instance = new ShipVirtualAddressListItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ShipVirtualAddressListItem build(Context context, AttributeSet attrs) {
        ShipVirtualAddressListItem_ instance = new ShipVirtualAddressListItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ShipVirtualAddressListItem build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShipVirtualAddressListItem_ instance = new ShipVirtualAddressListItem_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init() {
        // Swapping in this view's notifier makes registerOnViewChangedListener attach to it rather
        // than to the current shared one, and restoring the previous notifier leaves the current
        // one as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        valueView = ((TextView) hasViews.findViewById(R.id.item_virtual_address_value));
        titleView = ((TextView) hasViews.findViewById(R.id.item_virtual_address_title));
        // If the layout has no item_address view, no tap listener is set and openEditor cannot be
        // reached by tapping.
        View view_item_virtual_address = hasViews.findViewById(R.id.item_address);
        if (view_item_virtual_address != null) {
            view_item_virtual_address.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShipVirtualAddressListItem_.this.openEditor();
                }
            });
        }
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Inflate first, because onViewChanged fills the fields from the inflated children.
            inflate(getContext(), R.layout.item_ship_virtual_address_list, this);
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

}
