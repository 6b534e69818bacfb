package com.solbetia.duobao.ui.ship.edit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.address.AddressRequest;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressEditFragment_ extends AddressEditFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static AddressEditFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_address_edit, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        addressLayout = ((RelativeLayout) hasViews.findViewById(R.id.addressLayout));
        addressIcon = ((ImageView) hasViews.findViewById(R.id.addressIcon));
        nameInput = ((EditText) hasViews.findViewById(R.id.nameInput));
        mobileInput = ((EditText) hasViews.findViewById(R.id.mobileInput));
        addressInput = ((EditText) hasViews.findViewById(R.id.addressInput));
        clearNameButton = ((ImageButton) hasViews.findViewById(R.id.clearNameButton));
        clearMobileButton = ((ImageButton) hasViews.findViewById(R.id.clearMobileButton));
        clearAddressButton = ((ImageButton) hasViews.findViewById(R.id.clearAddressButton));
        provinceSpinner = ((Spinner) hasViews.findViewById(R.id.provinceSpinner));
        citySpinner = ((Spinner) hasViews.findViewById(R.id.citySpinner));
        areaSpinner = ((Spinner) hasViews.findViewById(R.id.areaSpinner));
        defaultSwitch = ((SwitchCompat) hasViews.findViewById(R.id.defaultSwitch));
        if (clearNameButton!= null) {
            clearNameButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AddressEditFragment_.this.clearName();
                }
            }
            );
        }
        if (clearMobileButton!= null) {
            clearMobileButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AddressEditFragment_.this.clearMobile();
                }
            }
            );
        }
        if (clearAddressButton!= null) {
            clearAddressButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AddressEditFragment_.this.clearAddress();
                }
            }
            );
        }
        if (addressLayout!= null) {
            addressLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AddressEditFragment_.this.onDeleteClick();
                }
            }
            );
        }
        if (provinceSpinner!= null) {
            provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    AddressEditFragment_.this.onProvinceSelected(true, position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    AddressEditFragment_.this.onProvinceSelected(false, -1);
                }
            }
            );
        }
        if (citySpinner!= null) {
            citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    AddressEditFragment_.this.onCitySelected(true, position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    AddressEditFragment_.this.onCitySelected(false, -1);
                }
            }
            );
        }
        if (areaSpinner!= null) {
            areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    AddressEditFragment_.this.onAreaSelected(true, position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    AddressEditFragment_.this.onAreaSelected(false, -1);
                }
            }
            );
        }
        if (nameInput!= null) {
            nameInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    AddressEditFragment_.this.onNameTextChanged();
                }
            }
            );
        }
        if (mobileInput!= null) {
            mobileInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    AddressEditFragment_.this.onMobileTextChanged();
                }
            }
            );
        }
        if (addressInput!= null) {
            addressInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    AddressEditFragment_.this.onAddressTextChanged();
                }
            }
            );
        }
        initViews();
    }

    @Override
    public void onDeleteResponse(final BaseResponse resp) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                AddressEditFragment_.super.onDeleteResponse(resp);
            }
        }
        );
    }

    @Override
    public void onSubmitResponse(final AddressRequest request, final BaseResponse response) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                AddressEditFragment_.super.onSubmitResponse(request, response);
            }
        }
        );
    }

    @Override
    public void showToast(final String msg) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                AddressEditFragment_.super.showToast(msg);
            }
        }
        );
    }

    @Override
    public void showProgress(final String msg) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                AddressEditFragment_.super.showProgress(msg);
            }
        }
        );
    }

    @Override
    public void hideProgress() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                AddressEditFragment_.super.hideProgress();
            }
        }
        );
    }

    @Override
    public void populateSpinners() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                AddressEditFragment_.super.populateSpinners();
            }
        }
        );
    }

    @Override
    public void loadCities(final int parentCode) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    AddressEditFragment_.super.loadCities(parentCode);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void loadAreas(final int parentCode) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    AddressEditFragment_.super.loadAreas(parentCode);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void loadProvinces() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    AddressEditFragment_.super.loadProvinces();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void submitNewAddress(final AddressRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    AddressEditFragment_.super.submitNewAddress(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void submitEditedAddress(final AddressRequest request, final int aid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    AddressEditFragment_.super.submitEditedAddress(request, aid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void deleteAddress() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    AddressEditFragment_.super.deleteAddress();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_ extends FragmentBuilder<AddressEditFragment_.FragmentBuilder_, AddressEditFragment> {

        @Override
        public AddressEditFragment build() {
            AddressEditFragment_ fragment_ = new AddressEditFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
