/*
 * Wraps AddressAbroadEditFragment with view binding and thread dispatch. In onCreate it registers
 * itself with its own OnViewChangedNotifier. When onViewCreated fires, that notifier calls
 * onViewChanged, which looks up each widget in rootView, attaches click and spinner listeners that
 * forward to the superclass handlers, and finally calls initViews. The methods loadCountries,
 * deleteAddress, submitNewAddress and submitAddressUpdate run their superclass bodies on
 * BackgroundExecutor. The progress, toast, spinner setup and result methods are posted to a
 * main-looper Handler instead. FragmentBuilder_ is how callers obtain an instance that carries
 * this wiring.
 */
package com.solbetia.duobao.ui.ship.edit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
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

public final class AddressAbroadEditFragment_ extends AddressAbroadEditFragment implements HasViews, OnViewChangedListener {

    /**
     * Holds the listeners registered during onCreate; it is notified on each onViewCreated, so a
     * re-created view hierarchy gets its fields rebound.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and cleared in onDestroyView; findViewById reads it, so lookups return
     * null outside that window.
     */
    private View rootView;

    /**
     * Bound to the main looper, so runnables posted from background tasks run on the UI thread
     * whatever thread posted them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The builder's build produces this subclass, so arguments set on the builder reach a fragment
     * that has the wiring below.
     */
    public static AddressAbroadEditFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void registerForViewChanges(Bundle savedInstanceState) {
        // The static call adds this fragment to whichever notifier is current, and onCreate
        // arranges for that to be viewChangedNotifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this instance's notifier in as the current one around super.onCreate and then
        // restores the previous one, so registrations made here land in this fragment's notifier
        // and not in another component's.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        registerForViewChanges(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the superclass supplies no view, the fragment_address_abroad_edit layout is inflated;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_address_abroad_edit, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so findViewById stops returning views from the discarded hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view exists. This binds every field below and then calls
        // initViews.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through this class's findViewById, which returns null for an id missing
        // from the inflated layout; the null checks below then skip attaching a listener to that
        // view.
        nameEdit = (EditText) hasViews.findViewById(R.id.editText1);
        addressEdit = (EditText) hasViews.findViewById(R.id.editText2);
        extraButton1 = (ImageButton) hasViews.findViewById(R.id.extra_button_1);
        overlayImage = (ImageView) hasViews.findViewById(R.id.categoryIndicator);
        extraButton2 = (ImageButton) hasViews.findViewById(R.id.extra_button_2);
        countrySpinner = (Spinner) hasViews.findViewById(R.id.spinner1);
        addressBakEdit = (EditText) hasViews.findViewById(R.id.editText3);
        defaultSwitch = (SwitchCompat) hasViews.findViewById(R.id.switch1);
        extraButton3 = (ImageButton) hasViews.findViewById(R.id.extra_button_3);
        extraButton4 = (ImageButton) hasViews.findViewById(R.id.extra_button_4);
        extraButton5 = (ImageButton) hasViews.findViewById(R.id.extra_button_5);
        cityEdit = (EditText) hasViews.findViewById(R.id.editText4);
        stateEdit = (EditText) hasViews.findViewById(R.id.editText5);
        zipcodeEdit = (EditText) hasViews.findViewById(R.id.editText6);
        extraButton6 = (ImageButton) hasViews.findViewById(R.id.extra_button_6);
        extraButton7 = (ImageButton) hasViews.findViewById(R.id.extra_button_7);
        mobileEdit = (EditText) hasViews.findViewById(R.id.editText_areaCode);
        overlayLayout = (RelativeLayout) hasViews.findViewById(R.id.region_selector);
        // All seven extra buttons share onClearClick and pass the clicked view, so the superclass
        // can only tell them apart by that view argument.
        if (extraButton2 != null) {
            extraButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onClearClick(view);
                }
            });
        }
        if (extraButton1 != null) {
            extraButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onClearClick(view);
                }
            });
        }
        if (extraButton7 != null) {
            extraButton7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onClearClick(view);
                }
            });
        }
        if (extraButton4 != null) {
            extraButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onClearClick(view);
                }
            });
        }
        if (extraButton3 != null) {
            extraButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onClearClick(view);
                }
            });
        }
        if (extraButton6 != null) {
            extraButton6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onClearClick(view);
                }
            });
        }
        if (extraButton5 != null) {
            extraButton5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onClearClick(view);
                }
            });
        }
        // Tapping the region_selector layout triggers onDeleteClick, not a clear action.
        if (overlayLayout != null) {
            overlayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onDeleteClick();
                }
            });
        }
        if (countrySpinner != null) {
            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // true marks a real selection, and position is the adapter index of the chosen
                    // item.
                    AddressAbroadEditFragment_.this.onCountrySelected(true, position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // No selection is reported as false with position -1. onCountrySelected must
                    // not use -1 as an index.
                    AddressAbroadEditFragment_.this.onCountrySelected(false, -1);
                }
            });
        }
        // Runs last so initViews sees every field bound and every listener attached.
        initViews();
    }

    @Override
    public void onSaveResult(final BaseResponse response) {
        // Posted rather than run directly, so the superclass body runs on the main thread after
        // this call returns, even when the caller is already on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run () {
                AddressAbroadEditFragment_.super.onSaveResult(response);
            }
        }
        );
    }

    @Override
    public void submitNewAddress(final AddressRequest request) {
        // Returns at once while the superclass body runs on a background thread, so any view
        // updates from it have to go through the handler-posted methods in this class.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AddressAbroadEditFragment_.super.submitNewAddress(request);
                } catch (Throwable e) {
                    // Any Throwable from the task goes to the process-wide default uncaught
                    // exception handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void submitAddressUpdate(final AddressRequest request, final int times) {
        // The retry count times is captured and passed unchanged to the superclass on the
        // background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AddressAbroadEditFragment_.super.submitAddressUpdate(request, times);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void handleSubmitResponse(final AddressRequest request, final BaseResponse submitResult) {
        // Both arguments are captured as finals so the posted runnable can deliver them to the
        // superclass on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run () {
                AddressAbroadEditFragment_.super.handleSubmitResponse(request, submitResult);
            }
        }
        );
    }

    @Override
    public void showProgress(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run () {
                AddressAbroadEditFragment_.super.showProgress(message);
            }
        }
        );
    }

    @Override
    public void showToast(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run () {
                AddressAbroadEditFragment_.super.showToast(text);
            }
        }
        );
    }

    @Override
    public void dismissProgress() {
        handler.post(new Runnable() {
            @Override
            public void run () {
                AddressAbroadEditFragment_.super.dismissProgress();
            }
        }
        );
    }

    @Override
    public void loadCountries() {
        // The superclass load runs off the main thread, while setupCountrySpinner is posted
        // through the handler, so spinner setup lands on the UI thread whichever thread calls it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AddressAbroadEditFragment_.super.loadCountries();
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
                    AddressAbroadEditFragment_.super.deleteAddress();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void setupCountrySpinner() {
        handler.post(new Runnable() {
            @Override
            public void run () {
                AddressAbroadEditFragment_.super.setupCountrySpinner();
            }
        }
        );
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView instead of throwing, and the
        // null checks in onViewChanged rely on this.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }


    public static class FragmentBuilder_ extends FragmentBuilder<AddressAbroadEditFragment_.FragmentBuilder_, AddressAbroadEditFragment> {

        @Override
        public AddressAbroadEditFragment build() {
            // Creates the subclass, not the plain fragment, so the result has the binding and
            // thread dispatch above; the args collected by the builder become the fragment
            // arguments.
            AddressAbroadEditFragment_ fragment_ = new AddressAbroadEditFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
