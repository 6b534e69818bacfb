package com.solbetia.duobao.ui.account.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.login.LoginResponse;
import com.solbetia.duobao.beans.login.RegisterRequest;
import com.solbetia.duobao.beans.login.SmsRequest;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterMobileFragment_ extends RegisterMobileFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_register_mobile, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        otherPref = new OtherPref_(getActivity());
        accountPref = new AccountPref_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RegisterMobileFragment_.FragmentBuilder_ builder() {
        return new RegisterMobileFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneInput = (AutoCompleteTextView) hasViews.findViewById(R.id.phoneInput);
        sendCodeButton = (Button) hasViews.findViewById(R.id.sendCodeButton);
        codeInput = (EditText) hasViews.findViewById(R.id.codeInput);
        passwordInput = (EditText) hasViews.findViewById(R.id.passwordInput);
        genderRadio1 = (RadioButton) hasViews.findViewById(R.id.genderRadio1);
        genderRadio2 = (RadioButton) hasViews.findViewById(R.id.genderRadio2);
        genderRadio3 = (RadioButton) hasViews.findViewById(R.id.genderRadio3);
        submitButton = (Button) hasViews.findViewById(R.id.submitButton);
        clearPhoneButton = (ImageButton) hasViews.findViewById(R.id.clearPhoneButton);
        clearCodeButton = (ImageButton) hasViews.findViewById(R.id.clearCodeButton);
        clearPasswordButton = (ImageButton) hasViews.findViewById(R.id.clearPasswordButton);
        togglePasswordButton = (ImageButton) hasViews.findViewById(R.id.togglePasswordButton);
        {
            CompoundButton view = (CompoundButton) hasViews.findViewById(R.id.agreementCheckBox);
            if (view != null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        RegisterMobileFragment_.this.onAgreementChecked(isChecked);
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.goToLogin);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RegisterMobileFragment_.this.goToLogin();
                    }
                });
            }
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterMobileFragment_.this.submitRegistration();
                }
            });
        }
        if (clearPhoneButton != null) {
            clearPhoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterMobileFragment_.this.clearPhone();
                }
            });
        }
        if (clearCodeButton != null) {
            clearCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterMobileFragment_.this.clearCode();
                }
            });
        }
        if (clearPasswordButton != null) {
            clearPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterMobileFragment_.this.clearPassword();
                }
            });
        }
        if (togglePasswordButton != null) {
            togglePasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterMobileFragment_.this.togglePasswordVisibility();
                }
            });
        }
        {
            View view = hasViews.findViewById(R.id.openAgreement);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RegisterMobileFragment_.this.openAgreement();
                    }
                });
            }
        }
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterMobileFragment_.this.onSendSmsClick();
                }
            });
        }
        if (phoneInput != null) {
            phoneInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    RegisterMobileFragment_.this.onPhoneTextChanged();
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
                    RegisterMobileFragment_.this.onCodeTextChanged();
                }
            });
        }
        if (passwordInput != null) {
            passwordInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    RegisterMobileFragment_.this.onPasswordTextChanged();
                }
            });
        }
        injectDependencies();
    }

    @Override
    void handleRegisterResponse(final BaseResponse response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterMobileFragment_.super.handleRegisterResponse(response);
            }
        });
    }

    @Override
    void handleLoginResponse(final LoginResponse response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterMobileFragment_.super.handleLoginResponse(response);
            }
        });
    }

    @Override
    void showProgress(final String msg) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterMobileFragment_.super.showProgress(msg);
            }
        });
    }

    @Override
    void showToast(final String msg) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterMobileFragment_.super.showToast(msg);
            }
        });
    }

    @Override
    void dismissProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterMobileFragment_.super.dismissProgress();
            }
        });
    }

    @Override
    void doRegister(final RegisterRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    RegisterMobileFragment_.super.doRegister(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void doSendSms(final SmsRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    RegisterMobileFragment_.super.doSendSms(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void fetchUserInfo() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    RegisterMobileFragment_.super.fetchUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<RegisterMobileFragment_.FragmentBuilder_, RegisterMobileFragment> {

        @Override
        public RegisterMobileFragment build() {
            RegisterMobileFragment_ fragment_ = new RegisterMobileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
