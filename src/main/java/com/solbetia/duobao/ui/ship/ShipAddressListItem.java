/*
 * Builds one row of the shipping address list. bind stores the activity and the address, fills in
 * the name, phone number and joined address, and shows the default badge. A tap on the row either
 * returns the address to the activity or opens the editor. In the win-record flow, bind also shows
 * the selection area and checks the row matching extraAddressId, writing that row into the
 * activity's selectedAddress.
 */
package com.solbetia.duobao.ui.ship;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.address.ShipAddressResponse;
import com.solbetia.duobao.ui.ship.edit.AddressEditActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_ship_address_list)
public class ShipAddressListItem extends LinearLayout {

    @ViewById
    TextView mobileView;
    @ViewById
    TextView addressView;
    @ViewById
    TextView nameView;
    @ViewById
    LinearLayout selectedLayout;
    @ViewById
    ImageView checkIcon;
    @ViewById
    TextView defaultBadge;

    /**
     * Both fields are set in bind, and the click handlers read them, so bind must run before any
     * click.
     */
    ShipAddressResponse.Data data;

    ShipAddressActivity activity;

    public ShipAddressListItem(Context context) {
        super(context);
    }

    public ShipAddressListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShipAddressListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Click
    void onItemClick() {
        //打开新的界面修改或添加地址
        if (activity.extraIsFromWinRecord) {
            // 从中奖记录进入时，直接返回点击的地址
            activity.finishWithAddress(data);
        } else {
            // Outside the win-record flow the row opens the editor with this address in edit mode.
            AddressEditActivity_.intent(activity).setData(data).setEdit(true).start();
        }
    }

    public void bind(ShipAddressActivity activity, ShipAddressResponse.Data data) {
        this.activity = activity;
        this.data = data;

        nameView.setText(this.data.name);
        mobileView.setText(this.data.mobile_number);

        // The parts are joined with no separators; for example, state "A", city "B", district "C"
        // and address "D" give "ABCD".
        String fullAddress = this.data.state + this.data.city + this.data.district + this.data.address;

        addressView.setText(fullAddress);

        if (this.data.is_default == 1) {
            defaultBadge.setVisibility(VISIBLE);
        } else {
            defaultBadge.setVisibility(GONE);
        }
        if (this.activity.extraIsFromWinRecord) {
            // 从中奖记录进入时，显示选择区域
            selectedLayout.setVisibility(VISIBLE);
            if (this.data.id == this.activity.extraAddressId) {
                // 默认选中 id 与 extraAddressId 相同的地址
                this.activity.selectedAddress = this.data;
                checkIcon.setVisibility(VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so checked and unchecked rows
                // line up.
                checkIcon.setVisibility(INVISIBLE);
            }
        }

    }


    @Click
    void onEditClick() {
        // Unlike onItemClick, the edit button always opens the editor, even in the win-record
        // flow.
        AddressEditActivity_.intent(activity).setData(data).setEdit(true).start();
    }
}
