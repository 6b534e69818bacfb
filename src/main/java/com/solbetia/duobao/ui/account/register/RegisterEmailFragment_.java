package com.solbetia.duobao.ui.account.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.login.RegisterEmailRequest;
import com.solbetia.duobao.beans.login.RegisterEmailResponse;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterEmailFragment_ extends RegisterEmailFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_register_email, container, false);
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

    public static RegisterEmailFragment_.FragmentBuilder_ builder() {
        return new RegisterEmailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        submitButton = (Button) hasViews.findViewById(R.id.submitButton);
        emailInput = (EditText) hasViews.findViewById(R.id.emailInput);
        passwordInput = (EditText) hasViews.findViewById(R.id.passwordInput);
        nicknameInput = (EditText) hasViews.findViewById(R.id.nicknameInput);
        captchaInput = (EditText) hasViews.findViewById(R.id.captchaInput);
        captchaLayout = (LinearLayout) hasViews.findViewById(R.id.captchaLayout);
        captchaImage = (ImageView) hasViews.findViewById(R.id.captchaImage);
        clearEmailButton = (ImageView) hasViews.findViewById(R.id.clearEmailButton);
        clearPasswordButton = (ImageView) hasViews.findViewById(R.id.clearPasswordButton);
        clearNicknameButton = (ImageView) hasViews.findViewById(R.id.clearNicknameButton);
        togglePasswordButton = (ImageView) hasViews.findViewById(R.id.togglePasswordButton);
        {
            CompoundButton view = (CompoundButton) hasViews.findViewById(R.id.agreementCheckBox);
            if (view != null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        RegisterEmailFragment_.this.onAgreementChecked(isChecked);
                    }
                });
            }
        }
        if (captchaImage != null) {
            captchaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterEmailFragment_.this.refreshCaptcha();
                }
            });
        }
        {
            View view = hasViews.findViewById(R.id.goToLogin);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RegisterEmailFragment_.this.goToLogin();
                    }
                });
            }
        }
        if (clearEmailButton != null) {
            clearEmailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterEmailFragment_.this.clearEmail();
                }
            });
        }
        if (clearPasswordButton != null) {
            clearPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterEmailFragment_.this.clearPassword();
                }
            });
        }
        if (clearNicknameButton != null) {
            clearNicknameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterEmailFragment_.this.clearNickname();
                }
            });
        }
        if (togglePasswordButton != null) {
            togglePasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterEmailFragment_.this.togglePasswordVisibility();
                }
            });
        }
        {
            View view = hasViews.findViewById(R.id.openAgreement);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RegisterEmailFragment_.this.openAgreement();
                    }
                });
            }
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterEmailFragment_.this.submitRegistration();
                }
            });
        }
        if (emailInput != null) {
            emailInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    RegisterEmailFragment_.this.onEmailTextChanged();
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
                    RegisterEmailFragment_.this.onPasswordTextChanged();
                }
            });
        }
        if (nicknameInput != null) {
            nicknameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    RegisterEmailFragment_.this.onNicknameTextChanged();
                }
            });
        }
        initViews();
    }

    @Override
    void showToast(final String toastText) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterEmailFragment_.super.showToast(toastText);
            }
        });
    }

    @Override
    void handleRegisterResponse(final RegisterEmailResponse resp) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterEmailFragment_.super.handleRegisterResponse(resp);
            }
        });
    }

    @Override
    void showProgress(final String progressText) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterEmailFragment_.super.showProgress(progressText);
            }
        });
    }

    @Override
    void dismissProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                RegisterEmailFragment_.super.dismissProgress();
            }
        });
    }

    @Override
    void doRegister(final RegisterEmailRequest registerEmailRequest) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    RegisterEmailFragment_.super.doRegister(registerEmailRequest);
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
                    RegisterEmailFragment_.super.fetchUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<RegisterEmailFragment_.FragmentBuilder_, RegisterEmailFragment> {

        @Override
        public RegisterEmailFragment build() {
            RegisterEmailFragment_ fragment_ = new RegisterEmailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
