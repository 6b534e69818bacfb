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

/**
 * Wires the views, click and spinner listeners of AddressAbroadEditFragment and sends its UI and
 * network calls to the right thread. UI callbacks are posted to the main looper and request and
 * load calls go to BackgroundExecutor, so none of these overrides runs its work before returning.
 */
public final class AddressAbroadEditFragment_ extends AddressAbroadEditFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;

    private Handler handler = new Handler(Looper.getMainLooper());

    public static AddressAbroadEditFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void registerForViewChanges(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in before super.onCreate so the registration lands
        // on it. The previous notifier is restored afterwards so listeners are not sent to the
        // wrong instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        registerForViewChanges(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // This layout is used only when the parent supplies no view. attachToRoot is false
            // because the fragment manager adds the view to the container itself.
            rootView = inflater.inflate(R.layout.fragment_address_abroad_edit, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so findViewById returns null once the hierarchy is gone, rather
        // than finding views in a destroyed layout.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view exists. This binds every field below and then calls
        // setUpViews.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        editText1 = (EditText) hasViews.findViewById(R.id.editText1);
        editText2 = (EditText) hasViews.findViewById(R.id.editText2);
        imageButton1 = (ImageButton) hasViews.findViewById(R.id.imageButton1);
        categoryIndicator = (ImageView) hasViews.findViewById(R.id.categoryIndicator);
        imageButton2 = (ImageButton) hasViews.findViewById(R.id.imageButton2);
        spinner = (Spinner) hasViews.findViewById(R.id.spinner1);
        editText3 = (EditText) hasViews.findViewById(R.id.editText3);
        switchCompat = (SwitchCompat) hasViews.findViewById(R.id.switch1);
        imageButton3 = (ImageButton) hasViews.findViewById(R.id.imageButton3);
        imageButton4 = (ImageButton) hasViews.findViewById(R.id.imageButton4);
        imageButton5 = (ImageButton) hasViews.findViewById(R.id.imageButton5);
        editText4 = (EditText) hasViews.findViewById(R.id.editText4);
        editText5 = (EditText) hasViews.findViewById(R.id.editText5);
        editText6 = (EditText) hasViews.findViewById(R.id.editText6);
        imageButton6 = (ImageButton) hasViews.findViewById(R.id.imageButton6);
        imageButton7 = (ImageButton) hasViews.findViewById(R.id.imageButton7);
        areaCodeEditText = (EditText) hasViews.findViewById(R.id.editText_areaCode);
        regionSelector = (RelativeLayout) hasViews.findViewById(R.id.region_selector);
        // findViewById yields null for an id missing from the layout, so each listener is attached
        // only when its view exists.
        if (imageButton2 != null) {
            imageButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onButtonClick(view);
                }
            });
        }
        if (imageButton1 != null) {
            imageButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onButtonClick(view);
                }
            });
        }
        if (imageButton7 != null) {
            imageButton7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onButtonClick(view);
                }
            });
        }
        if (imageButton4 != null) {
            imageButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onButtonClick(view);
                }
            });
        }
        if (imageButton3 != null) {
            imageButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onButtonClick(view);
                }
            });
        }
        if (imageButton6 != null) {
            imageButton6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onButtonClick(view);
                }
            });
        }
        if (imageButton5 != null) {
            imageButton5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onButtonClick(view);
                }
            });
        }
        if (regionSelector != null) {
            regionSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressAbroadEditFragment_.this.onLayoutClick();
                }
            });
        }
        if (spinner != null) {
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    AddressAbroadEditFragment_.this.onSpinnerSelected(true, position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // No selection is reported as false with position -1. onSpinnerSelected must
                    // not use -1 as an index.
                    AddressAbroadEditFragment_.this.onSpinnerSelected(false, -1);
                }
            });
        }
        // Runs last so setUpViews sees every field bound and every listener attached.
        setUpViews();
    }

    @Override
    public void onResponse(final BaseResponse response) {
        // Always posted, even from the main thread, so the response is handled on a later loop
        // turn, never inline.
        handler.post(new Runnable() {
            @Override
            public void run () {
                AddressAbroadEditFragment_.super.onResponse(response);
            }
        }
        );
    }

    @Override
    public void submitRequest(final AddressRequest request) {
        // Delay 0: the request starts as soon as an executor thread is free.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AddressAbroadEditFragment_.super.submitRequest(request);
                } catch (Throwable e) {
                    // Throwable is caught so a failure goes to the process's uncaught-exception
                    // handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void submitRequestAt(final AddressRequest request, final int times) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AddressAbroadEditFragment_.super.submitRequestAt(request, times);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void handleSubmitResult(final AddressRequest request, final BaseResponse submitResult) {
        handler.post(new Runnable() {
            @Override
            public void run () {
                AddressAbroadEditFragment_.super.handleSubmitResult(request, submitResult);
            }
        }
        );
    }

    @Override
    public void showMessage(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run () {
                AddressAbroadEditFragment_.super.showMessage(message);
            }
        }
        );
    }

    @Override
    public void showText(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run () {
                AddressAbroadEditFragment_.super.showText(text);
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
    public void loadData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AddressAbroadEditFragment_.super.loadData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void refreshData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AddressAbroadEditFragment_.super.refreshData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void onSaveDone() {
        handler.post(new Runnable() {
            @Override
            public void run () {
                AddressAbroadEditFragment_.super.onSaveDone();
            }
        }
        );
    }

    @Override
    public View findViewById(int id) {
        // Null before onCreateView has run and after onDestroyView.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }


    /**
     * Builds the subclass, not the plain fragment, so the view binding and thread routing above
     * take effect.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<AddressAbroadEditFragment_.FragmentBuilder_, AddressAbroadEditFragment> {

        @Override
        public AddressAbroadEditFragment build() {
            AddressAbroadEditFragment_ fragment_ = new AddressAbroadEditFragment_();
            // Builder arguments are set as fragment arguments so the fragment manager keeps them
            // when it recreates the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
