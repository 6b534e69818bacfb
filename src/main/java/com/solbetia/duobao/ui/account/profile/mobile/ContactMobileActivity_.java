package com.solbetia.duobao.ui.account.profile.mobile;

import android.app.Activity;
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.login.SmsRequest;
import com.solbetia.duobao.prefs.AccountPref_;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactMobileActivity_ extends ContactMobileActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_contact_mobile);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        accountPref = new AccountPref_(this);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mobileInput = (AutoCompleteTextView) hasViews.findViewById(R.id.mobileInput);
        codeInput = (EditText) hasViews.findViewById(R.id.codeInput);
        clearMobileButton = (ImageButton) hasViews.findViewById(R.id.clearMobileButton);
        clearCodeButton = (ImageButton) hasViews.findViewById(R.id.clearCodeButton);
        sendCodeButton = (Button) hasViews.findViewById(R.id.sendCodeButton);
        hintLayout = (LinearLayout) hasViews.findViewById(R.id.hintLayout);
        hintText = (TextView) hasViews.findViewById(R.id.hintText);
        if (clearMobileButton != null) {
            clearMobileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactMobileActivity_.this.onClearMobileClick();
                }
            });
        }
        if (clearCodeButton != null) {
            clearCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactMobileActivity_.this.onClearCodeClick();
                }
            });
        }
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactMobileActivity_.this.onSendCodeClick();
                }
            });
        }
        {
            View view = hasViews.findViewById(R.id.cancelButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ContactMobileActivity_.this.onCancelClick();
                    }
                });
            }
        }
        if (mobileInput != null) {
            mobileInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ContactMobileActivity_.this.onMobileTextChanged();
                }
            });
        }
        if (codeInput != null) {
            codeInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ContactMobileActivity_.this.onCodeTextChanged();
                }
            });
        }
        initViews();
    }

    @Override
    void handleMergeResult(final int ret) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ContactMobileActivity_.super.handleMergeResult(ret);
            }
        });
    }

    @Override
    void onSmsResponse(final BaseResponse resp, final String mobile) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ContactMobileActivity_.super.onSmsResponse(resp, mobile);
            }
        });
    }

    @Override
    void showToast(final String msg) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ContactMobileActivity_.super.showToast(msg);
            }
        });
    }

    @Override
    void showProgress(final String msg) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ContactMobileActivity_.super.showProgress(msg);
            }
        });
    }

    @Override
    void onBindResult() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ContactMobileActivity_.super.onBindResult();
            }
        });
    }

    @Override
    void dismissProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ContactMobileActivity_.super.dismissProgress();
            }
        });
    }

    @Override
    void sendSms(final SmsRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ContactMobileActivity_.super.sendSms(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void submitBind() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ContactMobileActivity_.super.submitBind();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void sendBindRequest() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ContactMobileActivity_.super.sendBindRequest();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static ContactMobileActivity_.IntentBuilder_ intent(Context context) {
        return new ContactMobileActivity_.IntentBuilder_(context);
    }

    public static ContactMobileActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ContactMobileActivity_.IntentBuilder_(fragment);
    }

    public static ContactMobileActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ContactMobileActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<ContactMobileActivity_.IntentBuilder_> {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ContactMobileActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ContactMobileActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ContactMobileActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
