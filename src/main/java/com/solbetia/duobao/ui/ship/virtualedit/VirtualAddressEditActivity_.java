package com.solbetia.duobao.ui.ship.virtualedit;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.BaseResponse;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VirtualAddressEditActivity_ extends VirtualAddressEditActivity implements HasViews, OnViewChangedListener {

    public static final String ADDRESS_INDEX_EXTRA = "addressIndex";
    public static final String ADDRESS_ID_EXTRA = "addressId";
    public static final String PHONE_EXTRA = "phone";
    public static final String QQ_EXTRA = "qq";
    public static final String OTHER_EXTRA = "other";
    public static final String FOCUS_FIELD_EXTRA = "focusField";
    public static final String RETURN_RESULT_EXTRA = "returnResult";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static VirtualAddressEditActivity_.IntentBuilder_ intent(Context context) {
        return new VirtualAddressEditActivity_.IntentBuilder_(context);
    }

    public static VirtualAddressEditActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new VirtualAddressEditActivity_.IntentBuilder_(fragment);
    }

    public static VirtualAddressEditActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new VirtualAddressEditActivity_.IntentBuilder_(supportFragment);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ADDRESS_INDEX_EXTRA)) {
                addressIndex = extras_.getInt(ADDRESS_INDEX_EXTRA);
            }
            if (extras_.containsKey(ADDRESS_ID_EXTRA)) {
                addressId = extras_.getInt(ADDRESS_ID_EXTRA);
            }
            if (extras_.containsKey(PHONE_EXTRA)) {
                phone = extras_.getString(PHONE_EXTRA);
            }
            if (extras_.containsKey(QQ_EXTRA)) {
                qq = extras_.getString(QQ_EXTRA);
            }
            if (extras_.containsKey(OTHER_EXTRA)) {
                other = extras_.getString(OTHER_EXTRA);
            }
            if (extras_.containsKey(FOCUS_FIELD_EXTRA)) {
                focusField = extras_.getInt(FOCUS_FIELD_EXTRA);
            }
            if (extras_.containsKey(RETURN_RESULT_EXTRA)) {
                returnResult = extras_.getBoolean(RETURN_RESULT_EXTRA);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_virtual_address_edit);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneEdit = ((EditText) hasViews.findViewById(R.id.phoneEdit));
        qqEdit = ((EditText) hasViews.findViewById(R.id.qqEdit));
        otherEdit = ((EditText) hasViews.findViewById(R.id.otherEdit));
        phoneClearButton = ((ImageButton) hasViews.findViewById(R.id.phoneClearButton));
        qqClearButton = ((ImageButton) hasViews.findViewById(R.id.qqClearButton));
        otherClearButton = ((ImageButton) hasViews.findViewById(R.id.otherClearButton));
        addressLayout = ((RelativeLayout) hasViews.findViewById(R.id.addressLayout));
        if (phoneClearButton!= null) {
            phoneClearButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    VirtualAddressEditActivity_.this.clearPhone();
                }
            }
            );
        }
        if (qqClearButton!= null) {
            qqClearButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    VirtualAddressEditActivity_.this.clearQq();
                }
            }
            );
        }
        if (otherClearButton!= null) {
            otherClearButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    VirtualAddressEditActivity_.this.clearOther();
                }
            }
            );
        }
        if (addressLayout!= null) {
            addressLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    VirtualAddressEditActivity_.this.onDeleteClicked();
                }
            }
            );
        }
        if (phoneEdit!= null) {
            phoneEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    VirtualAddressEditActivity_.this.updatePhoneClearButton();
                }
            }
            );
        }
        if (qqEdit!= null) {
            qqEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    VirtualAddressEditActivity_.this.updateQqClearButton();
                }
            }
            );
        }
        if (otherEdit!= null) {
            otherEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    VirtualAddressEditActivity_.this.updateOtherClearButton();
                }
            }
            );
        }
        initViews();
    }

    @Override
    public void handleUpdateResponse(final BaseResponse r) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                VirtualAddressEditActivity_.super.handleUpdateResponse(r);
            }
        }
        );
    }

    @Override
    public void showToast(final String msg) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                VirtualAddressEditActivity_.super.showToast(msg);
            }
        }
        );
    }

    @Override
    public void handleSaveResponse(final String phone, final String qq, final String other, final BaseResponse response) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                VirtualAddressEditActivity_.super.handleSaveResponse(phone, qq, other, response);
            }
        }
        );
    }

    @Override
    public void showProgress(final String msg) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                VirtualAddressEditActivity_.super.showProgress(msg);
            }
        }
        );
    }

    @Override
    public void hideProgress() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                VirtualAddressEditActivity_.super.hideProgress();
            }
        }
        );
    }

    @Override
    public void sendUpdateRequest(final String phone, final String qq, final String other) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    VirtualAddressEditActivity_.super.sendUpdateRequest(phone, qq, other);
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
                    VirtualAddressEditActivity_.super.deleteAddress();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<VirtualAddressEditActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, VirtualAddressEditActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), VirtualAddressEditActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), VirtualAddressEditActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

        public VirtualAddressEditActivity_.IntentBuilder_ addressIndex(int addressIndex) {
            return super.extra(ADDRESS_INDEX_EXTRA, addressIndex);
        }

        public VirtualAddressEditActivity_.IntentBuilder_ addressId(int addressId) {
            return super.extra(ADDRESS_ID_EXTRA, addressId);
        }

        public VirtualAddressEditActivity_.IntentBuilder_ phone(String phone) {
            return super.extra(PHONE_EXTRA, phone);
        }

        public VirtualAddressEditActivity_.IntentBuilder_ qq(String qq) {
            return super.extra(QQ_EXTRA, qq);
        }

        public VirtualAddressEditActivity_.IntentBuilder_ other(String other) {
            return super.extra(OTHER_EXTRA, other);
        }

        public VirtualAddressEditActivity_.IntentBuilder_ focusField(int focusField) {
            return super.extra(FOCUS_FIELD_EXTRA, focusField);
        }

        public VirtualAddressEditActivity_.IntentBuilder_ returnResult(boolean returnResult) {
            return super.extra(RETURN_RESULT_EXTRA, returnResult);
        }
    }

}
