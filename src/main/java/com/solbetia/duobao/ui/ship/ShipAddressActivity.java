/*
 * Shows the user's shipping addresses and virtual addresses as two stacked lists and lets the user
 * add, edit or pick one. onCreate injects dependencies through initActionBar, and init shows a
 * progress dialog and hooks up pull to refresh. Each onResume or pull calls loadAddresses on a
 * background thread, which fetches both lists and then hands off to updateViews on the UI thread
 * to rebuild the rows and visibility. When opened from a win record, navigateBack and row taps
 * return a chosen address as the activity result instead of just leaving.
 */
package com.solbetia.duobao.ui.ship;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.address.ShipAddressResponse;
import com.solbetia.duobao.beans.address.VirtualAddressResponse;
import com.solbetia.duobao.components.stat.PersonalStat;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.ShipAddressListHttpHandler;
import com.solbetia.duobao.requests.VirtualAddressListHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.ship.edit.AddressEditActivity_;
import com.solbetia.duobao.ui.ship.virtualedit.VirtualAddressEditActivity_;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_ship_address)
public class ShipAddressActivity extends BaseActivity {
    /**
     * Set by ShipAddressListItem.bind when a row's id matches extraAddressId; navigateBack returns
     * it first in the win-record flow.
     */
    public ShipAddressResponse.Data selectedAddress = null;
    @ViewById
    PtrGifFrameLayout refreshLayout;
    @ViewById
    LinearLayout addressList;
    @ViewById
    LinearLayout virtualList;
    @ViewById
    ScrollView scrollView;
    @ViewById
    RelativeLayout emptyLayout;
    @ViewById
    LinearLayout addressTitle;
    @ViewById
    LinearLayout virtualTitle;
    @Inject
    BaseUrls baseUrls;
    @Inject
    UmAgent umAgent;
    @Inject
    ShipAddressListHttpHandler shipAddressHandler;
    @Inject
    VirtualAddressListHttpHandler virtualAddressHandler;
    @Inject
    PersonalStat stat;
    /**
     * The last fetched responses are written on the background thread in loadAddresses and read on
     * the UI thread by updateViews, navigateBack and the menu handler.
     */
    ShipAddressResponse shipAddressResponse;
    public VirtualAddressResponse virtualAddressResponse;
    @Extra
    public boolean extraIsFromWinRecord = false;
    /**
     * Id of the address to preselect in the win-record flow; ShipAddressListItem.bind compares it
     * with each row's id.
     */
    @Extra
    public int extraAddressId;
    @Extra
    public int extraGoodsPeriod;
    @Extra
    public int extraGoodsId;

    //标记
    boolean noShipAddress = false;
    /**
     * updateViews sets both flags on every call, and together they decide whether the empty
     * placeholder is shown.
     */
    boolean noVirtualAddress = false;

    /**
     * Created lazily on the first showProgress and reused afterwards, so repeated calls update one
     * dialog instead of stacking new ones.
     */
    ProgressDialog progressDialog = null;

    void initActionBar() {
        // Adds this activity to a child graph and injects the @Inject fields. onCreate runs this
        // right after super, so the fields are set before onResume uses umAgent and loadAddresses
        // uses the handlers.
        MyApplicationLike.getInstance().getObjectGraph().plus(new ShipAddressActivityModule(this)).inject(this);
    }


    public void finishWithAddress(ShipAddressResponse.Data data) {
        // 地址有效时标记为已有地址
        if (data.id > 0) {
            data.has_address = 1;
        }
        Intent intent = new Intent();
        // Callers read the chosen address under the "address_data" key.
        intent.putExtra("address_data", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @UiThread
    void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @AfterViews
    void init() {
        //通常第一次加载时采用以Progress的模式显示
        showProgress(getString(R.string.please_wait_a_second));

        // A pull only triggers loadAddresses; the first load comes from onResume.
        setupRefresh();
    }

    void setupRefresh() {

        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadAddresses();
            }

        });
    }

    @Background
    void loadAddresses() {
        // Both requests run one after the other on the worker thread; updateViews treats a null
        // response or null data as an empty list.
        shipAddressResponse = shipAddressHandler.listAddresses();
        virtualAddressResponse = virtualAddressHandler.fetchVirtualAddress();
        updateViews();
    }

    @UiThread
    void updateViews() {
        // The dialog and the pull indicator are ended before any branch, so they stop even when
        // both lists come back empty or null.
        hideProgress();
        refreshLayout.refreshComplete();
        if (shipAddressResponse != null && shipAddressResponse.data != null && shipAddressResponse.data.size() != 0) {

            //有地址可以显示
            noShipAddress = false;
            addressTitle.setVisibility(View.VISIBLE);
            addressList.setVisibility(View.VISIBLE);

            // Old rows are removed first because this runs on every resume and pull; without this
            // step each reload would append duplicate rows.
            addressList.removeAllViews();
            for (ShipAddressResponse.Data data : shipAddressResponse.data) {

                ShipAddressListItem item = ShipAddressListItem_.build(this);
                item.bind(this, data);
                addressList.addView(item);
            }

            // Records how many shipping addresses are shown; the else branch records zero.
            stat.recordAddressCount(shipAddressResponse.data.size());
        } else {

            //没有地址则不显示
            noShipAddress = true;
            if (shipAddressResponse != null && shipAddressResponse.data != null)
                shipAddressResponse.data.clear();
            addressTitle.setVisibility(View.GONE);
            addressList.setVisibility(View.GONE);

            stat.recordAddressCount(0);
        }


        if (virtualAddressResponse != null && virtualAddressResponse.data != null && virtualAddressResponse.data.size() != 0) {

            //有虚拟地址可以显示
            noVirtualAddress = false;
            virtualTitle.setVisibility(View.VISIBLE);
            virtualList.setVisibility(View.VISIBLE);

            virtualList.removeAllViews();
            for (VirtualAddressResponse.Data data : virtualAddressResponse.data) {

                ShipVirtualAddressListItem item = ShipVirtualAddressListItem_.build(this);
                item.bind(this, data);
                // Example: for types [1, 2a, 2b] the rows end up as 2b, 2a, 1, because each type 2
                // row is inserted at index 0 above any earlier one and the others are appended in
                // order.
                if(data.type == 2) {
                    // type 为 2 的虚拟地址显示在最上面
                    virtualList.addView(item, 0);
                } else {
                    virtualList.addView(item);
                }
            }
        } else {

            //没有虚拟地址则不显示
            noVirtualAddress = true;
            virtualTitle.setVisibility(View.GONE);
            virtualList.setVisibility(View.GONE);
        }

        // The placeholder appears only when both lists are empty; one non-empty list is enough to
        // hide it.
        if (noShipAddress && noVirtualAddress) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

    }

    @UiThread
    void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void navigateBack() {
        // 从中奖记录进入时，返回选中的地址，没有选中则返回第一个地址
        if (extraIsFromWinRecord) {
            // With no selection and no loaded addresses, a fresh Data object is returned, so the
            // caller still gets RESULT_OK with an address_data extra.
            if (selectedAddress != null) {
                // 说明选中的有地址
                finishWithAddress(selectedAddress);
            } else if (shipAddressResponse != null && shipAddressResponse.data != null && shipAddressResponse.data.size() > 0) {
                finishWithAddress(shipAddressResponse.data.get(0));
            } else {
                finishWithAddress(new ShipAddressResponse.Data());
            }
        } else {
            super.navigateBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_ship_address, menu);
        // Returns the superclass result so the base class still takes part in building the menu.
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_add_ship_address:
                AddressEditActivity_.intent(this).start();
                break;

            case R.id.menu_item_add_virtual_address:

                // Only one virtual address is allowed: if any is already loaded, a toast is shown
                // instead of opening the editor.
                if(virtualAddressResponse != null && virtualAddressResponse.data != null && virtualAddressResponse.data.size() > 0) {
                    Toast.makeText(this, getString(R.string.v_addr_only_one), Toast.LENGTH_SHORT).show();
                } else {
                    VirtualAddressEditActivity_.intent(this).start();
                }
                break;
            case R.id.menu_item_add_address:
                AddressEditActivity_.intent(this).start();
            default:
                break;
        }
        // The base class still receives every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        umAgent.endPageTracking(this, "ShipAddressActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, "ShipAddressActivity");
        // Reloading on every resume refreshes the lists after returning from the edit screens
        // started from the menu or the rows.
        loadAddresses();
    }
}
