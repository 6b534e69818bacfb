/*
 * List row for one contact entry of a VirtualAddressResponse. bind stores the owning
 * ShipAddressActivity and the entry, picks a title string from the entry's type code and shows its
 * value. A tap runs openEditor, which gathers the values of all entries from the activity's loaded
 * response and starts VirtualAddressEditActivity_ with them, focused on this row's type. bind must
 * run before any tap, because openEditor reads both stored fields.
 */
package com.solbetia.duobao.ui.ship;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.address.VirtualAddressResponse;
import com.solbetia.duobao.ui.ship.virtualedit.VirtualAddressEditActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_ship_virtual_address_list)
public class ShipVirtualAddressListItem extends LinearLayout {
    @ViewById
    TextView titleView;

    @ViewById
    TextView valueView;

    VirtualAddressResponse.Data addressData;
    ShipAddressActivity activity;

    public ShipVirtualAddressListItem(Context context) {
        super(context);
    }

    public ShipVirtualAddressListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShipVirtualAddressListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Click
    void openEditor() {
        // Nothing happens while the activity has no response loaded. The loop scans every entry: a
        // repeated type code keeps the last value, and a type that never appears stays an empty
        // string. The type-2 value goes to the phone extra, the type-4 value to qq and the type-6
        // value to other.
        if (activity.virtualAddressResponse != null) {
            String phone = "";
            String wechat = "";
            String qq = "";
            for (VirtualAddressResponse.Data data : activity.virtualAddressResponse.data) {
                if (data.type == 2)
                    phone = data.value;
                else if (data.type == 4)
                    wechat = data.value;
                else if (data.type == 6)
                    qq = data.value;
            }
            // The editor's extras by type code: 2 phone, 4 qq, 6 other; focusField takes the row's type.
            VirtualAddressEditActivity_.intent(activity)
                    .phone(phone)
                    .qq(wechat)
                    .other(qq)
                    .focusField(addressData.type)
                    .start();
        }
    }

    public void bind(ShipAddressActivity activity, VirtualAddressResponse.Data addressData) {
        this.activity = activity;
        this.addressData = addressData;
        // Codes 2, 4 and 6 select the phone, WeChat and QQ titles; any other code leaves
        // titleView's text unchanged, though the value is still shown.
        if (addressData.type == 2) {
            titleView.setText(this.activity.getString(R.string.phone_number));
        } else if (addressData.type == 4) {
            titleView.setText(this.activity.getString(R.string.wechat_number));
        } else if (addressData.type == 6) {
            titleView.setText(this.activity.getString(R.string.qq_number));
        }
        valueView.setText(this.addressData.value);
    }
}
