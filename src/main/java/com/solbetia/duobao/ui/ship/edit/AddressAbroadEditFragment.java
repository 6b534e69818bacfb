/*
 * Form for adding or editing an overseas shipping address, driven by flags on its
 * AddressEditActivity: isDefault selects edit mode (title, overlay, update call), needConfirm
 * pre-checks the default switch, address pre-fills fields, and fromCart returns a new address as
 * the activity result. initViews injects dependencies, fills the form and starts loadCountries,
 * which settles the country index, snapshots the form and builds the spinner. The save menu item
 * runs saveForm, which validates, rejects unchanged forms and submits on a background thread;
 * responses arrive on the UI thread as toasts.
 */
package com.solbetia.duobao.ui.ship.edit;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.address.AddressRequest;
import com.solbetia.duobao.beans.address.CountryData;
import com.solbetia.duobao.beans.address.ShipAddressResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.ShipAddressListHttpHandler;
import com.solbetia.duobao.ui.base.AlertDialogHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemSelect;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_address_abroad_edit)
public class AddressAbroadEditFragment extends Fragment {

    @Inject
    NetworkHelper networkHelper;

    @Inject
    ShipAddressListHttpHandler addressListHandler;

    @Inject
    BaseUrls baseUrls;

    @Inject
    ToastHelper toastHelper;

    @ViewById
    RelativeLayout overlayLayout;

    @ViewById
    ImageView overlayImage;

    @ViewById
    EditText nameEdit;

    @ViewById
    EditText mobileEdit;

    @ViewById
    EditText addressEdit;

    @ViewById
    EditText addressBakEdit;

    @ViewById
    EditText stateEdit;

    @ViewById
    EditText cityEdit;

    @ViewById
    EditText zipcodeEdit;

    @ViewById
    ImageButton extraButton1;

    @ViewById
    ImageButton extraButton2;

    @ViewById
    ImageButton extraButton3;

    @ViewById
    ImageButton extraButton4;

    @ViewById
    ImageButton extraButton5;

    @ViewById
    ImageButton extraButton6;

    @ViewById
    ImageButton extraButton7;

    @ViewById
    Spinner countrySpinner;

    @ViewById
    SwitchCompat defaultSwitch;

    CountryAdapter countryAdapter;

    ProgressDialog progressDialog = null;

    /**
     * Filled in initViews and possibly replaced by loadCountries; selectedCountryIndex is used as
     * an index into whichever list is current.
     */
    List<CountryData.Data> countries = new ArrayList<CountryData.Data>();
    private int selectedCountryIndex;
    /**
     * Filled by snapshotOriginal once countries load; hasChanges compares the current form against
     * it as JSON.
     */
    AddressRequest originalRequest = new AddressRequest();

    public AddressEditActivity getEditActivity() {
        return (AddressEditActivity) getActivity();
    }

    @Click({R.id.extra_button_1,
            R.id.extra_button_2,
            R.id.extra_button_3,
            R.id.extra_button_4,
            R.id.extra_button_5,
            R.id.extra_button_6,
            R.id.extra_button_7})
    void onClearClick(View view) {
        // Each button empties one field: 1 name, 2 address, 3 address line two, 4 city, 5 state, 6
        // zipcode, 7 mobile; any other id does nothing.
        switch (view.getId()) {
            case R.id.extra_button_1:
                nameEdit.setText("");
                break;
            case R.id.extra_button_2:
                addressEdit.setText("");
                break;
            case R.id.extra_button_3:
                addressBakEdit.setText("");
                break;
            case R.id.extra_button_4:
                cityEdit.setText("");
                break;
            case R.id.extra_button_5:
                stateEdit.setText("");
                break;
            case R.id.extra_button_6:
                zipcodeEdit.setText("");
                break;
            case R.id.extra_button_7:
                mobileEdit.setText("");
                break;
        }
    }

    @UiThread
    void onSaveResult(BaseResponse baseResponse) {
        dismissProgress();
        // Used after a delete: only ret 1 counts as success and finishes the activity; a null
        // response or any other ret shows the failure toast and keeps the form open.
        if (baseResponse != null && baseResponse.ret == 1) {
            showToast(getString(R.string.toast_update_address_success));
            getEditActivity().finish();
        } else {
            showToast(getString(R.string.toast_update_address_false));
        }
    }

    @Background
    void submitNewAddress(AddressRequest request) {
        // The blocking add request runs off the UI thread; @UiThread on handleSubmitResponse posts
        // the result back to the main thread.
        BaseResponse baseResponse = addressListHandler.addAddress(request);
        handleSubmitResponse(request, baseResponse);
    }

    @Background
    void submitAddressUpdate(AddressRequest request, int addressId) {
        // Same flow as submitNewAddress, but updates the address with the given id.
        BaseResponse baseResponse = addressListHandler.updateAddress(request, addressId);
        handleSubmitResponse(request, baseResponse);
    }

    @UiThread
    void handleSubmitResponse(AddressRequest request, BaseResponse baseResponse) {
        dismissProgress();
        // Null gives a generic error, ret -1 the unauthorized message, and any ret other than -1
        // or 1 a generic error; only ret 1 finishes the activity.
        if (baseResponse == null) {
            showToast(getString(R.string.toast_exception_generic));
        } else if (baseResponse.ret == -1) {
            showToast(getString(R.string.dialog_action_unauthorized));
        } else if (baseResponse.ret == 1) {
            showToast(getString(R.string.toast_add_address_success));
            // From the cart, the submitted fields plus the new id are returned as the address_data
            // extra with RESULT_OK.
            if (getEditActivity().fromCart) {
                try {
                    ShipAddressResponse.Data addressData = new ShipAddressResponse.Data();
                    addressData.country = request.country;
                    addressData.city = request.city;
                    addressData.address = request.address;
                    addressData.address_bak = request.address_bak;
                    addressData.zipcode = request.zipcode;
                    addressData.state = request.state;
                    // The id is parsed from the response message, so msg "57" gives id 57; if
                    // anything in this block throws, the catch drops it, no result is set and the
                    // activity still finishes below.
                    addressData.id = Integer.parseInt(baseResponse.msg);
                    addressData.mobile_number = request.mobile_number;
                    addressData.name = request.name;
                    addressData.has_address = 1;

                    Intent data = new Intent();
                    data.putExtra("address_data", addressData);
                    getEditActivity().setResult(AppCompatActivity.RESULT_OK, data);
                } catch (Exception e) {

                }
            }
            getEditActivity().finish();
        } else {
            showToast(getString(R.string.toast_exception_generic));
        }
    }

    @UiThread
    void showToast(String message) {
        toastHelper.showLong(message);
    }

    @ItemSelect
    void onCountrySelected(boolean selected, int position) {
        if (selected) {
            // Records the chosen row so saveForm and hasChanges read the matching country.
            if (selectedCountryIndex != position) {
                selectedCountryIndex = position;
            }
        }
    }

    @AfterViews
    void initViews() {
        // Injection has to happen first, since the injected handler is used on the next lines.
        getEditActivity().getObjectGraph().inject(this);

        setHasOptionsMenu(true);

        // Fetched synchronously so the list exists before loadCountries can replace it with the
        // getCountries(0) result.
        countries = addressListHandler.getCountries(-1);

        if (getEditActivity().isDefault) {
            getEditActivity().setTitle(getString(R.string.address_edit));
            overlayLayout.setVisibility(View.VISIBLE);
            overlayImage.setVisibility(View.VISIBLE);
        }

        if (getEditActivity().needConfirm) {
            defaultSwitch.setChecked(true);
        }

        // Pre-fills from the passed address; its country is appended to the list and index 1
        // selected until loadCountries searches for a matching entry.
        if (getEditActivity().address != null) {
            ShipAddressResponse.Data address = getEditActivity().address;
            nameEdit.setText(address.name);
            nameEdit.setSelection(address.name.length());
            mobileEdit.setText(address.mobile_number);
            addressEdit.setText(address.address);
            addressBakEdit.setText(address.address_bak);
            cityEdit.setText(address.city);
            stateEdit.setText(address.state);
            zipcodeEdit.setText(address.zipcode);
            if (address.is_default == 1) {
                defaultSwitch.setChecked(true);
            }

            CountryData.Data countryData = new CountryData.Data();
            countryData.country = address.country;
            countries.add(countryData);
            selectedCountryIndex = 1;
        }

        // The country list cannot be opened while offline
        countrySpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the spinner does not open while offline;
                // false lets the spinner handle it as usual.
                if (!networkHelper.isNetworkConnected()) {
                    showToast(getString(R.string.network_unavaliable));
                    return true;
                }
                return false;
            }
        });

        // Runs in the background; the snapshot and spinner setup follow once the countries arrive.
        loadCountries();
    }

    @UiThread
    void showProgress(String message) {
        try {
            // The dialog is created once and reused for later calls; any exception while showing
            // it is swallowed.
            if (progressDialog == null) progressDialog = new ProgressDialog(getEditActivity());
            progressDialog.setMessage(message);
            progressDialog.show();
        } catch (Exception e) {

        }
    }

    void saveForm() {
        // country
        if (countries.get(selectedCountryIndex).id == -1) {
            showToast(getString(R.string.address_edit_country));
            return;
        }

        String name = nameEdit.getEditableText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.toast_address_empty_name));
            return;
        }
        // Limits are exclusive: a trimmed name of 99 characters passes and one of 100 is rejected.
        // Address line two and state may be empty but are still capped.
        if (name.length() >= 100) {
            showToast(getString(R.string.toast_address_too_long_name));
            return;
        }

        String address = addressEdit.getEditableText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast(getString(R.string.toast_address_empty_address1));
            return;
        }
        if (address.length() >= 100) {
            showToast(getString(R.string.toast_address_too_long_address1));
            return;
        }

        String addressBak = addressBakEdit.getEditableText().toString().trim();
        if (addressBak.length() >= 100) {
            showToast(getString(R.string.toast_address_too_long_address2));
            return;
        }

        String city = cityEdit.getEditableText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            showToast(getString(R.string.toast_address_empty_city));
            return;
        }
        if (city.length() >= 100) {
            showToast(getString(R.string.toast_address_too_long_city));
            return;
        }

        String state = stateEdit.getEditableText().toString().trim();
        if (state.length() >= 100) {
            showToast(getString(R.string.toast_address_too_long_state));
            return;
        }

        String zipcode = zipcodeEdit.getEditableText().toString().trim();
        // Zipcode and mobile are capped at 19 characters; zipcode may be empty, mobile may not.
        if (zipcode.length() >= 20) {
            showToast(getString(R.string.toast_address_too_long_zipcode));
            return;
        }

        String mobile = mobileEdit.getEditableText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast(getString(R.string.toast_address_empty_mobile));
            return;
        }
        if (mobile.length() >= 20) {
            showToast(getString(R.string.toast_address_too_long_mobile));
            return;
        }

        // Runs only after validation, so an unchanged form that fails a check reports that check
        // first.
        if (!hasChanges()) {
            showToast(getString(R.string.toast_address_not_changed));
            return;
        }

        AddressRequest request = new AddressRequest();
        request.name = name;
        request.mobile_number = mobile;
        request.country = countries.get(selectedCountryIndex).country;
        request.state = state;
        request.city = city;
        request.address = address;
        request.zipcode = zipcode;
        request.address_bak = addressBak;
        request.is_default = defaultSwitch.isChecked() ? 1 : 0;

        showProgress(getString(R.string.dialog_message_submitting_address));

        // In edit mode the passed address's id is updated; otherwise a new address is added.
        if (getEditActivity().isDefault) {
            submitAddressUpdate(request, getEditActivity().address.id);
        } else {
            submitNewAddress(request);
        }
    }

    public boolean hasChanges() {
        // Builds the same fields as saveForm and compares their JSON with originalRequest; any
        // exception leaves the result false, so the form reads as unchanged.
        boolean hasChanges = false;

        try {
            AddressRequest request = new AddressRequest();
            request.name = nameEdit.getEditableText().toString().trim();
            request.mobile_number = mobileEdit.getEditableText().toString().trim();
            request.country = countries.get(selectedCountryIndex).country;
            request.state = stateEdit.getEditableText().toString().trim();
            request.city = cityEdit.getEditableText().toString().trim();
            request.address = addressEdit.getEditableText().toString().trim();
            request.address_bak = addressBakEdit.getEditableText().toString().trim();
            request.zipcode = zipcodeEdit.getEditableText().toString().trim();
            request.is_default = defaultSwitch.isChecked() ? 1 : 0;

            hasChanges = !(originalRequest.toJson().equals(request.toJson()));
        } catch (Exception e) {

        }

        return hasChanges;
    }

    @UiThread
    void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Click
    void onDeleteClick() {
        confirmDelete();
    }

    @Background
    void deleteAddress() {
        // Called from the background thread; @UiThread posts the dialog work to the main thread,
        // and onSaveResult handles the response there.
        showProgress(getString(R.string.dialog_message_submitting_address));

        BaseResponse baseResponse = addressListHandler.deleteAddress(getEditActivity().address.id);
        onSaveResult(baseResponse);
    }

    void confirmDelete() {
        // Only the positive button starts deleteAddress; the negative button just closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getEditActivity());
        builder.setTitle(getString(R.string.dialog_delete_address));
        builder.setPositiveButton(getString(R.string.dialog_delete_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteAddress();
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
        AlertDialog dialog = builder.create();
        AlertDialogHelper.tintButtons(dialog, getEditActivity());
        dialog.show();
    }

    @Background
    void loadCountries() {
        try {
            // The fetched list replaces the current one only when it has more than one entry. Any
            // exception skips to the snapshot with the existing list and index.
            List<CountryData.Data> currentCountries = addressListHandler.getCountries(0);
            if (currentCountries.size() > 1) {
                countries = currentCountries;
            }

            if (getEditActivity().address != null) {
                // Takes the first entry whose country equals the edited address's; with no match
                // the index keeps its earlier value.
                for (int i = 0; i < countries.size(); i++) {
                    if (countries.get(i).country.equals(getEditActivity().address.country)) {
                        selectedCountryIndex = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }

        // The snapshot comes after the index is settled, so hasChanges compares against the
        // selected country; the spinner is then rebuilt on the UI thread.
        snapshotOriginal();
        setupCountrySpinner();
    }

    // Remembers the initial form state so hasChanges() can compare against it
    void snapshotOriginal() {
        // Must read the same fields as hasChanges, or an untouched form would compare as changed.
        originalRequest.name = nameEdit.getEditableText().toString().trim();
        originalRequest.mobile_number = mobileEdit.getEditableText().toString().trim();
        originalRequest.country = countries.get(selectedCountryIndex).country;
        originalRequest.state = stateEdit.getEditableText().toString().trim();
        originalRequest.city = cityEdit.getEditableText().toString().trim();
        originalRequest.address = addressEdit.getEditableText().toString().trim();
        originalRequest.address_bak = addressBakEdit.getEditableText().toString().trim();
        originalRequest.zipcode = zipcodeEdit.getEditableText().toString().trim();
        originalRequest.is_default = defaultSwitch.isChecked() ? 1 : 0;
    }

    @UiThread
    public void setupCountrySpinner() {
        countryAdapter = new CountryAdapter(getEditActivity(), countries);
        countrySpinner.setPrompt(getString(R.string.address_edit_country));
        countrySpinner.setAdapter(countryAdapter);
        // Applies the settled index to the new adapter.
        countrySpinner.setSelection(selectedCountryIndex);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                saveForm();
                break;

            default:
                break;
        }
        // saveForm runs first, then the call still goes to super and its return value is returned.
        return super.onOptionsItemSelected(item);
    }
}
