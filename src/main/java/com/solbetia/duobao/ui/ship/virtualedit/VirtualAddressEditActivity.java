/*
 * Lets the user add, edit or clear three contact values (phone, QQ and other) and send them to the
 * server. initViews seeds the fields from the intent extras. save checks the trimmed input, shows
 * a progress dialog and calls sendUpdateRequest on a background thread, and the response comes
 * back to handleSaveResponse on the UI thread. Delete takes the same route through deleteAddress
 * and handleUpdateResponse. Dependencies are injected in onCreate from the application graph,
 * extended with VirtualAddressEditActivityModule. On success the activity finishes, and when
 * returnResult is set it returns the values as an UpdatePhone.
 */
package com.solbetia.duobao.ui.ship.virtualedit;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.address.UpdatePhone;
import com.solbetia.duobao.beans.address.VirtualAddressRequest;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.VirtualAddressListHttpHandler;
import com.solbetia.duobao.ui.base.AlertDialogHelper;
import com.solbetia.duobao.ui.base.BaseActivity;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_virtual_address_edit)
public class VirtualAddressEditActivity extends BaseActivity {
    @Extra
    public int addressIndex;
    @Extra
    public int addressId;
    @Extra
    public String phone;
    @Extra
    public String qq;
    @Extra
    public String other;
    /**
     * Uses the same codes as the request types: 2 focuses phone, 4 focuses QQ and 6 focuses other;
     * any other value requests no focus.
     */
    @Extra
    public int focusField;
    /**
     * When false, finishWithResult calls finish without setting any result for the caller.
     */
    @Extra
    public boolean returnResult;
    @Inject
    VirtualAddressListHttpHandler virtualAddressHandler;
    @Inject
    BaseUrls baseUrls;

    @ViewById
    EditText phoneEdit, qqEdit, otherEdit;
    @ViewById
    ImageButton phoneClearButton, qqClearButton, otherClearButton;
    @ViewById
    RelativeLayout addressLayout;

    @Inject
    UmAgent umAgent;

    ProgressDialog progressDialog = null;
    /**
     * Holds the three initial values joined after initViews turns nulls into "". When it is empty
     * the screen is in add mode, which changes the title, hides addressLayout and skips save's
     * unchanged check.
     */
    String originalValue = "";

    /**
     * After a delete this is called with three empty strings, so the caller receives the cleared
     * values under the "virtualaddress_data" key.
     */
    private void finishWithResult(String phone,String qq,String other){
        if (returnResult){
            Intent intent = new Intent();
            UpdatePhone updatePhone = new UpdatePhone();
            updatePhone.phone = phone;
            updatePhone.qq = qq;
            updatePhone.other = other;
            intent.putExtra("virtualaddress_data",updatePhone);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    void injectDependencies() {
        // Runs in onCreate right after super, so umAgent and the handler are set before onResume
        // and any request uses them.
        MyApplicationLike.getInstance().getObjectGraph().plus(new VirtualAddressEditActivityModule()).inject(this);
    }

    @UiThread
    void handleUpdateResponse(BaseResponse r){
        hideProgress();
        // Only ret == 1 counts as success; a null response and any other code both show the
        // generic error toast.
        if (r != null && r.ret == 1){
            finishWithResult("","","");
        }else{
            showToast(getString(R.string.something_wrong));
        }
    }

    @UiThread
    void showToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Runs off the UI thread because submitVirtualAddress returns its response synchronously; the
     * result goes back through the UI-thread handleSaveResponse.
     */
    @Background
    void sendUpdateRequest(String phone,String qq,String other){
        VirtualAddressRequest request = new VirtualAddressRequest();
        // type codes: 2 = phone, 4 = QQ, 6 = other
        VirtualAddressRequest.Data newPhoneData = new VirtualAddressRequest.Data();
        newPhoneData.type = 2;
        newPhoneData.value = phone;
        VirtualAddressRequest.Data newQqData = new VirtualAddressRequest.Data();
        newQqData.type = 4;
        newQqData.value = qq;
        VirtualAddressRequest.Data newOtherData = new VirtualAddressRequest.Data();
        newOtherData.type = 6;
        newOtherData.value = other;
        // All three entries are always added, so a blank field is submitted as an empty value for
        // its type.
        request.data.add(newPhoneData);
        request.data.add(newQqData);
        request.data.add(newOtherData);
        BaseResponse response = virtualAddressHandler.submitVirtualAddress(request);
        handleSaveResponse(phone,qq,other,response);
    }

    @UiThread
    void handleSaveResponse(String phone, String qq, String other, BaseResponse response) {
        hideProgress();
        if (response == null) {
            showToast(getString(R.string.something_wrong));
            return;
        }

        if (response.ret == 1) {
            String message = getString(R.string.save_success);
            showToast(message);
            finishWithResult(phone,qq,other);
        } else {
            showToast(getString(R.string.something_wrong));
        }
    }

    /**
     * Checks run in order and only the first failing one shows its toast. For example, phone "123"
     * with QQ "1234" reports only the phone error.
     */
    void save() {
        String phone = phoneEdit.getEditableText().toString().trim();
        String qq = qqEdit.getEditableText().toString().trim();
        String other = otherEdit.getEditableText().toString().trim();
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(qq) && TextUtils.isEmpty(other)){
            showToast(getString(R.string.all_addr_null));
        }else if (!TextUtils.isEmpty(originalValue) && this.phone.equals(phone) && this.qq.equals(qq) && this.other.equals(other)) {
            showToast(getString(R.string.no_changed));
        }else if(!TextUtils.isEmpty(phone) && phone.length() != 11){
            showToast(getString(R.string.phonenum_error));
        }else if(!TextUtils.isEmpty(qq) && (qq.length() > 20 || qq.length() < 5)){
            showToast(getString(R.string.qq_length_error));
        }else if(!TextUtils.isEmpty(other) && other.length() > 255){
            showToast(getString(R.string.other_length_error));
        }else {
            showProgress(getString(R.string.db_loading));
            sendUpdateRequest(phone,qq,other);
        }
    }

    @UiThread
    void showProgress(String msg) {
        // The dialog is created once and then reused for both save and delete.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @UiThread
    void hideProgress() {
        // Does nothing if no request has ever shown the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @AfterTextChange
    void updateOtherClearButton() {
        // Shows the clear button only while the field holds text; the same pattern is used for
        // phone and QQ below.
        if (TextUtils.isEmpty(otherEdit.getEditableText().toString())) {
            otherClearButton.setVisibility(View.GONE);
        } else {
            otherClearButton.setVisibility(View.VISIBLE);
        }
    }

    @Click
    void clearOther() {
        otherEdit.setText("");
    }

    @AfterTextChange
    void updatePhoneClearButton() {
        if (TextUtils.isEmpty(phoneEdit.getEditableText().toString())) {
            phoneClearButton.setVisibility(View.GONE);
        } else {
            phoneClearButton.setVisibility(View.VISIBLE);
        }
    }

    @Click
    void clearPhone() {
        phoneEdit.setText("");
    }

    @AfterTextChange
    void updateQqClearButton() {
        if (TextUtils.isEmpty(qqEdit.getEditableText().toString())) {
            qqClearButton.setVisibility(View.GONE);
        } else {
            qqClearButton.setVisibility(View.VISIBLE);
        }
    }

    @Click
    void clearQq() {
        qqEdit.setText("");
    }

    @AfterViews
    void initViews() {
        // Null or empty extras become "" so the concatenation below and the equals checks in save
        // never see null.
        if (TextUtils.isEmpty(phone))
            phone = "";
        if (TextUtils.isEmpty(qq))
            qq = "";
        if (TextUtils.isEmpty(other))
            other = "";
        // For example, phone "" with QQ "12345" and other "" gives "12345", which is non-empty, so
        // the edit title and addressLayout are shown.
        originalValue = phone+qq+other;
        if (TextUtils.isEmpty(originalValue)) {
            setTitle(getString(R.string.title_addr_add));
            addressLayout.setVisibility(View.GONE);
        } else {
            setTitle(getString(R.string.title_addr_edit));
            addressLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(phone)) {
                phoneEdit.setText(phone);
                // Places the cursor after the prefilled text.
                phoneEdit.setSelection(phone.length());
            }
            if (!TextUtils.isEmpty(qq)) {
                qqEdit.setText(qq);
                qqEdit.setSelection(qq.length());
            }
            if (!TextUtils.isEmpty(other)) {
                otherEdit.setText(other);
                otherEdit.setSelection(other.length());
            }
        }
        if (focusField == 2) {
            phoneEdit.requestFocus();
        } else if (focusField == 4) {
            qqEdit.requestFocus();
        } else if (focusField == 6) {
            otherEdit.requestFocus();
        }
    }

    void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.are_you_sure));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The progress dialog is shown before the background delete starts;
                // handleUpdateResponse hides it.
                showProgress(getString(R.string.db_loading));
                deleteAddress();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        AlertDialog dialog = builder.create();
        AlertDialogHelper.tintButtons(dialog, this);
        dialog.show();
    }

    @Click
    void onDeleteClicked() {
        showDeleteDialog();
    }

    @Background
    void deleteAddress(){
        // On success handleUpdateResponse finishes with empty values; on failure it shows the
        // error toast and stays open.
        BaseResponse response = virtualAddressHandler.clearVirtualAddress();
        handleUpdateResponse(response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_address_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the save item is handled here; super is still called for every item, including
            // save.
            case R.id.action_save:
                save();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends page tracking under the same name that onResume started it with, so each resume and
        // pause form a pair.
        umAgent.endPageTracking(this, "VirtualAddressEditActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, "VirtualAddressEditActivity");
    }
}
