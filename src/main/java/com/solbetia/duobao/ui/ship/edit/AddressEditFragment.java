/*
 * Lets the user create or edit a shipping address, with three linked pickers for province, city
 * and district. The handler loads the lists on background threads, and populateSpinners rebuilds
 * all three adapters on the UI thread. The lists and the selected indices are state that the
 * pickers, the form check and submission all share. Startup must go in order: initViews injects
 * first, seeds the lists, and then calls loadProvinces. loadProvinces finds the saved location,
 * takes a snapshot, and draws the pickers. Submitting validates the fields, skips the request when
 * nothing differs from the snapshot, and then adds or updates the address; delete asks for
 * confirmation first.
 */
package com.solbetia.duobao.ui.ship.edit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.address.AddressRequest;
import com.solbetia.duobao.beans.address.CityData;
import com.solbetia.duobao.beans.address.DistrictData;
import com.solbetia.duobao.beans.address.ProvinceData;
import com.solbetia.duobao.beans.address.ShipAddressResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.ShipAddressListHttpHandler;
import com.solbetia.duobao.ui.base.AlertDialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemSelect;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_address_edit)
public class AddressEditFragment extends Fragment {

    @ViewById
    RelativeLayout addressLayout;
    @ViewById
    ImageView addressIcon;

    @ViewById
    EditText nameInput;
    @ViewById
    EditText mobileInput;
    @ViewById
    EditText addressInput;
    @ViewById
    ImageButton clearNameButton;
    @ViewById
    ImageButton clearMobileButton;
    @ViewById
    ImageButton clearAddressButton;

    @ViewById
    Spinner provinceSpinner;
    @ViewById
    Spinner citySpinner;
    @ViewById
    Spinner areaSpinner;

    @ViewById
    SwitchCompat defaultSwitch;

    /**
     * Null until initViews injects through the activity's object graph, so no handler call can
     * come before that.
     */
    @Inject
    ShipAddressListHttpHandler shipAddressHandler;

    @Inject
    BaseUrls baseUrls;

    ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;
    AreaAdapter areaAdapter;

    /**
     * Positions in the matching lists. populateSpinners applies them, and the select handlers
     * compare against them to ignore repeat callbacks.
     */
    private int selectedProvince;
    private int selectedCity;
    private int selectedArea;

    /**
     * Created lazily on first showProgress and reused afterwards, so hideProgress only has
     * something to dismiss once a dialog was shown.
     */
    ProgressDialog progressDialog = null;

    /**
     * Seeded in initViews and replaced whole by the background loads; submission and the change
     * check index into them with the selected positions.
     */
    List<ProvinceData.Data> provinceList = new ArrayList<>();
    List<CityData.Data> cityList = new ArrayList<>();
    List<DistrictData.Data> areaList = new ArrayList<>();

    /**
     * Filled by snapshotForm once the saved location is resolved; isFormChanged compares the
     * current form against it as JSON.
     */
    AddressRequest originalRequest = new AddressRequest();

    public AddressEditActivity getEditActivity() {
        return (AddressEditActivity) getActivity();
    }

    /**
     * The district list is reset to the handler's -1 result because no city of the new province
     * has been chosen yet; the caller has already set both lower indices to 0.
     */
    @Background
    void loadCities(int parentCode) {
        cityList = shipAddressHandler.getCities(parentCode);
        areaList = shipAddressHandler.getDistricts(-1);
        populateSpinners();
    }

    @UiThread
    void onDeleteResponse(BaseResponse resp) {
        hideProgress();
        // Any result other than ret 1 counts as failure, as does a null response; only success
        // closes the screen.
        if (null != resp && resp.ret == 1) {
            showToast(getString(R.string.notice_delete_address_success));
            getEditActivity().finish();
        } else {
            showToast(getString(R.string.notice_delete_address_fail));
        }
    }

    /**
     * Runs off the UI thread and passes the handler's reply, which may be null, to
     * onSubmitResponse.
     */
    @Background
    void submitNewAddress(AddressRequest request) {
        onSubmitResponse(request, shipAddressHandler.addAddress(request));
    }

    @Background
    void submitEditedAddress(AddressRequest request, int aid) {
        onSubmitResponse(request, shipAddressHandler.updateAddress(request, aid));
    }

    /**
     * There are four outcomes: null means failure, ret -1 means the address limit was hit, ret 1
     * means success, and anything else means failure. The progress dialog is closed first in every
     * case.
     */
    @UiThread
    void onSubmitResponse(AddressRequest request, BaseResponse response) {
        hideProgress();
        if (response == null) {
            showToast(getString(R.string.notice_add_address_fail));
        } else if (response.ret == -1) {
            showToast(getString(R.string.notice_save_address_overflow_fail));
        } else if (response.ret == 1) {
            showToast(getString(R.string.notice_add_address_success));
            // When the screen was opened from the cart, the saved address is returned to the
            // caller; the new id comes from the response message.
            if (getEditActivity().fromCart) {
                try {
                    ShipAddressResponse.Data data = new ShipAddressResponse.Data();
                    data.country = request.country;
                    data.city = request.city;
                    data.address = request.address;
                    data.state = request.state;
                    data.district = request.district;
                    // If msg does not parse as a number, the catch below skips setting a result,
                    // but the activity still finishes.
                    data.id = Integer.parseInt(response.msg);
                    data.mobile_number = request.mobile_number;
                    data.name = request.name;
                    data.has_address = 1;

                    Intent intent = new Intent();
                    intent.putExtra("address_data", data);
                    getEditActivity().setResult(Activity.RESULT_OK, intent);
                } catch (Exception ignore) {

                }
            }
            getEditActivity().finish();
        } else {
            showToast(getString(R.string.notice_add_address_fail));
        }
    }

    @UiThread
    void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * populateSpinners calls setSelection with the stored index, which fires this callback again
     * with the same position; the inequality check turns that into a no-op instead of a reload.
     */
    @ItemSelect
    void onProvinceSelected(boolean selected, int position) {
        if (selected && selectedProvince != position) {
            selectedProvince = position;
            selectedCity = 0;
            selectedArea = 0;
            ProvinceData.Data province = provinceAdapter.getProvince(position);
            loadCities(province.code);
        }
    }

    /**
     * Runs after the views are bound, so the input fields exist; injection comes first because the
     * next lines use the handler.
     */
    @AfterViews
    void initViews() {
        getEditActivity().getObjectGraph().inject(this);
        setHasOptionsMenu(true);
        provinceList = shipAddressHandler.getProvinces(-1);
        cityList = shipAddressHandler.getCities(-1);
        areaList = shipAddressHandler.getDistricts(-1);

        // For the screen in isDefault mode, the title changes and the extra address row and icon
        // are shown.
        if (getEditActivity().isDefault) {
            getEditActivity().setTitle(getString(R.string.title_address_edit_default));
            addressLayout.setVisibility(View.VISIBLE);
            addressIcon.setVisibility(View.VISIBLE);
        }

        if (getEditActivity().needConfirm) {
            defaultSwitch.setChecked(true);
        }

        if (getEditActivity().address != null) {
            nameInput.setText(getEditActivity().address.name);
            nameInput.setSelection(getEditActivity().address.name.length());
            mobileInput.setText(getEditActivity().address.mobile_number);
            addressInput.setText(getEditActivity().address.address);
            if (getEditActivity().address.is_default == 1) {
                defaultSwitch.setChecked(true);
            }
            // Show the saved location as the selected entry until the full lists are loaded
            ProvinceData.Data province = new ProvinceData.Data();
            province.province = getEditActivity().address.state;
            provinceList.add(province);
            // Index 1 is where the appended entry sits when the seeded list holds one item; the
            // city and district indices below work the same way.
            selectedProvince = 1;
            CityData.Data city = new CityData.Data();
            city.city = getEditActivity().address.city;
            cityList.add(city);
            selectedCity = 1;
            DistrictData.Data area = new DistrictData.Data();
            area.area = getEditActivity().address.district;
            areaList.add(area);
            selectedArea = 1;
        }

        // The pickers are first drawn by loadProvinces, which also takes the snapshot used by
        // isFormChanged.
        loadProvinces();
    }

    /**
     * The caller has already reset the district index to 0 before this load starts.
     */
    @Background
    void loadAreas(int parentCode) {
        areaList = shipAddressHandler.getDistricts(parentCode);
        populateSpinners();
    }

    /**
     * May be called from the background thread in deleteAddress, since it runs on the UI thread.
     */
    @UiThread
    void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getEditActivity());
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * This repeats the province rule one level down. Choosing a new city resets the district and
     * loads that city's districts.
     */
    @ItemSelect
    void onCitySelected(boolean selected, int position) {
        if (selected && selectedCity != position) {
            selectedCity = position;
            selectedArea = 0;
            CityData.Data city = cityAdapter.getCity(position);
            loadAreas(city.code);
        }
    }

    /**
     * The checks run in order and stop at the first failure. The name must be 1–10 characters
     * after trimming and the mobile exactly 11. Province, city and district must not have code -1,
     * and the address must not be empty.
     */
    void submitForm() {
        String name = nameInput.getEditableText().toString().trim();
        if (!TextUtils.isEmpty(name) && name.length() <= 10) {
            String mobile = mobileInput.getEditableText().toString().trim();
            if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
                if (provinceList.get(selectedProvince).code == -1) {
                    showToast(getString(R.string.tip_select_province));
                } else if (cityList.get(selectedCity).code == -1) {
                    showToast(getString(R.string.tip_select_city));
                } else if (areaList.get(selectedArea).code == -1) {
                    showToast(getString(R.string.tip_select_district));
                } else {
                    String address = addressInput.getEditableText().toString().trim();
                    if (TextUtils.isEmpty(address)) {
                        showToast(getString(R.string.notice_input_address));
                    } else {
                        // If nothing differs from the snapshot, no request is sent and a notice is
                        // shown instead.
                        if (isFormChanged()) {
                            AddressRequest request = new AddressRequest();
                            request.name = name;
                            request.mobile_number = mobile;
                            request.country = Locale.getDefault().getCountry();
                            request.state = provinceList.get(selectedProvince).province;
                            request.city = cityList.get(selectedCity).city;
                            request.district = areaList.get(selectedArea).area;
                            // The zipcode is the district's code as text; for example, code 110101
                            // becomes "110101".
                            request.zipcode = Integer.toString(areaList.get(selectedArea).code);
                            request.address = address;
                            request.is_default = defaultSwitch.isChecked() ? 1 : 0;
                            showProgress(getString(R.string.dialog_wait));
                            // In isDefault mode the existing address's id is updated; otherwise a
                            // new address is added.
                            if (getEditActivity().isDefault) {
                                submitEditedAddress(request, getEditActivity().address.id);
                            } else {
                                submitNewAddress(request);
                            }
                        } else {
                            showToast(getString(R.string.notice_modify_nothing));
                        }
                    }
                }
            } else {
                showToast(getString(R.string.notice_illegal_mobile_number));
            }
        } else {
            showToast(getString(R.string.notice_illegal_name));
        }
    }

    /**
     * Choosing a district loads nothing, but it still rebuilds every adapter with the new index.
     */
    @ItemSelect
    void onAreaSelected(boolean selected, int position) {
        if (selected && selectedArea != position) {
            selectedArea = position;
            populateSpinners();
        }
    }

    /**
     * Builds the same request as submitForm and compares its JSON with the snapshot's. Any
     * exception, such as an index past the end of a list, leaves the result false.
     */
    public boolean isFormChanged() {
        boolean changed = false;
        try {
            AddressRequest request = new AddressRequest();
            request.name = nameInput.getEditableText().toString().trim();
            request.mobile_number = mobileInput.getEditableText().toString().trim();
            request.country = Locale.getDefault().getCountry();
            request.state = provinceList.get(selectedProvince).province;
            request.city = cityList.get(selectedCity).city;
            request.district = areaList.get(selectedArea).area;
            request.zipcode = Integer.toString(areaList.get(selectedArea).code);
            request.address = addressInput.getEditableText().toString().trim();
            request.is_default = defaultSwitch.isChecked() ? 1 : 0;
            changed = !originalRequest.toJson().equals(request.toJson());
        } catch (Exception e) {
        }
        return changed;
    }

    @UiThread
    void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The three text watchers follow one rule: each clear button is hidden while its field is
     * empty and shown otherwise.
     */
    @AfterTextChange
    void onNameTextChanged() {
        if (TextUtils.isEmpty(nameInput.getEditableText().toString())) {
            clearNameButton.setVisibility(View.GONE);
        } else {
            clearNameButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing the text triggers the matching watcher, which then hides the button.
     */
    @Click
    void clearName() {
        nameInput.setText("");
    }

    @AfterTextChange
    void onMobileTextChanged() {
        if (TextUtils.isEmpty(mobileInput.getEditableText().toString())) {
            clearMobileButton.setVisibility(View.GONE);
        } else {
            clearMobileButton.setVisibility(View.VISIBLE);
        }
    }

    @Click
    void clearMobile() {
        mobileInput.setText("");
    }

    @AfterTextChange
    void onAddressTextChanged() {
        if (TextUtils.isEmpty(addressInput.getEditableText().toString())) {
            clearAddressButton.setVisibility(View.GONE);
        } else {
            clearAddressButton.setVisibility(View.VISIBLE);
        }
    }

    @Click
    void clearAddress() {
        addressInput.setText("");
    }

    @Click
    void onDeleteClick() {
        showDeleteConfirm();
    }

    /**
     * Runs off the UI thread; the progress and response methods post their view work back to the
     * UI thread.
     */
    @Background
    void deleteAddress() {
        showProgress(getString(R.string.dialog_wait));
        BaseResponse resp = shipAddressHandler.deleteAddress(getEditActivity().address.id);
        onDeleteResponse(resp);
    }

    void showDeleteConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getEditActivity());
        builder.setTitle(getString(R.string.confirm_delete_address));
        // Only the positive button deletes; the negative button has no listener and just closes
        // the dialog.
        builder.setPositiveButton(getString(R.string.action_sure), new AddressEditFragment$1(this));
        builder.setNegativeButton(getString(R.string.action_cancel), null);
        AlertDialog alertDialog = builder.create();
        AlertDialogHelper.tintButtons(alertDialog, getEditActivity());
        alertDialog.show();
    }

    /**
     * Replaces each list only when the handler returns more than one entry, so a short result
     * keeps the seeded list. In edit mode it finds the saved province, city and district by name,
     * and it fetches a child list only when the parent index is above 0. Exceptions end the
     * matching early, but the snapshot and redraw below still run.
     */
    @Background
    void loadProvinces() {
        try {
            List<ProvinceData.Data> temp = shipAddressHandler.getProvinces(0);
            if (temp.size() > 1) {
                provinceList = temp;
            }
            if (getEditActivity().address != null) {
                for (int i = 0; i < provinceList.size(); i++) {
                    if (provinceList.get(i).province.equals(getEditActivity().address.state)) {
                        selectedProvince = i;
                        break;
                    }
                }
                if (selectedProvince > 0) {
                    List<CityData.Data> temp2 = shipAddressHandler.getCities(provinceList.get(selectedProvince).code);
                    if (temp2.size() > 1) {
                        cityList = temp2;
                    }
                }
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).city.equals(getEditActivity().address.city)) {
                        selectedCity = i;
                        break;
                    }
                }
                if (selectedCity > 0) {
                    List<DistrictData.Data> temp3 = shipAddressHandler.getDistricts(cityList.get(selectedCity).code);
                    if (temp3.size() > 1) {
                        areaList = temp3;
                    }
                }
                for (int i = 0; i < areaList.size(); i++) {
                    if (areaList.get(i).area.equals(getEditActivity().address.district)) {
                        selectedArea = i;
                        break;
                    }
                }
            }
        } catch (Exception ignore) {

        }
        // The snapshot is taken after the saved location is resolved, so an untouched form
        // compares as unchanged.
        snapshotForm();
        populateSpinners();
    }

    /**
     * Only the submit item is handled here; every item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_submit:
                submitForm();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the same fields that isFormChanged reads, so the two JSON forms line up field for
     * field.
     */
    void snapshotForm() {
        originalRequest.name = nameInput.getEditableText().toString().trim();
        originalRequest.mobile_number = mobileInput.getEditableText().toString().trim();
        originalRequest.country = Locale.getDefault().getCountry();
        originalRequest.state = provinceList.get(selectedProvince).province;
        originalRequest.city = cityList.get(selectedCity).city;
        originalRequest.district = areaList.get(selectedArea).area;
        originalRequest.zipcode = Integer.toString(areaList.get(selectedArea).code);
        originalRequest.address = addressInput.getEditableText().toString().trim();
        originalRequest.is_default = defaultSwitch.isChecked() ? 1 : 0;
    }

    /**
     * Rebuilds all three adapters from the current lists and reapplies the stored indices, which
     * fires the select callbacks that are guarded by the index checks.
     */
    @UiThread
    public void populateSpinners() {
        // Background loads can finish after the fragment is removed, so the view work is skipped
        // then.
        if (isAdded()) {
            provinceAdapter = new ProvinceAdapter(getEditActivity(), provinceList);
            provinceSpinner.setPrompt(getString(R.string.tip_select_province));
            provinceSpinner.setAdapter(provinceAdapter);
            provinceSpinner.setSelection(selectedProvince);
            cityAdapter = new CityAdapter(getEditActivity(), cityList);
            citySpinner.setPrompt(getString(R.string.tip_select_city));
            citySpinner.setAdapter(cityAdapter);
            citySpinner.setSelection(selectedCity);
            areaAdapter = new AreaAdapter(getEditActivity(), areaList);
            areaSpinner.setPrompt(getString(R.string.tip_select_district));
            areaSpinner.setAdapter(areaAdapter);
            areaSpinner.setSelection(selectedArea);
        }
    }
}
