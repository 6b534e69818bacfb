package com.solbetia.duobao.ui.account.login;

import android.content.Intent;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.login.LoginRequest;
import com.solbetia.duobao.beans.login.LoginResponse;
import com.solbetia.duobao.beans.login.SmsRequest;
import com.solbetia.duobao.beans.login.ThirdLoginRequest;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginMobileFragment_ extends LoginMobileFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_login_mobile, container, false);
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

    public static LoginMobileFragment_.FragmentBuilder_ builder() {
        return new LoginMobileFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneEdit = (AutoCompleteTextView) hasViews.findViewById(R.id.phoneEdit);
        passwordEdit = (EditText) hasViews.findViewById(R.id.passwordEdit);
        captchaEdit = (EditText) hasViews.findViewById(R.id.captchaEdit);
        clearPhoneButton = (ImageButton) hasViews.findViewById(R.id.clearPhoneButton);
        clearPasswordButton = (ImageButton) hasViews.findViewById(R.id.clearPasswordButton);
        togglePasswordButton = (ImageButton) hasViews.findViewById(R.id.togglePasswordButton);
        sendCodeButton = (Button) hasViews.findViewById(R.id.sendCodeButton);
        switchModeButton = (Button) hasViews.findViewById(R.id.switchModeButton);
        qqLoginLayout = (LinearLayout) hasViews.findViewById(R.id.qqLoginLayout);
        wechatLoginLayout = (LinearLayout) hasViews.findViewById(R.id.wechatLoginLayout);
        weiboLoginLayout = (LinearLayout) hasViews.findViewById(R.id.weiboLoginLayout);
        captchaLayout = (LinearLayout) hasViews.findViewById(R.id.captchaLayout);
        modeTitleText = (TextView) hasViews.findViewById(R.id.modeTitleText);
        switchModeHintText = (TextView) hasViews.findViewById(R.id.switchModeHintText);
        hintText = (TextView) hasViews.findViewById(R.id.hintText);
        forgotPasswordText = (TextView) hasViews.findViewById(R.id.forgotPasswordText);
        thirdPartyLayout = (FrameLayout) hasViews.findViewById(R.id.thirdPartyLayout);
        captchaImage = (ImageView) hasViews.findViewById(R.id.captchaImage);
        if (switchModeButton != null) {
            switchModeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMobileFragment_.this.toggleLoginMode();
                }
            });
        }
        if (clearPhoneButton != null) {
            clearPhoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMobileFragment_.this.clearPhone();
                }
            });
        }
        if (clearPasswordButton != null) {
            clearPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMobileFragment_.this.clearPassword();
                }
            });
        }
        if (forgotPasswordText != null) {
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMobileFragment_.this.onResetPasswordClick();
                }
            });
        }
        if (togglePasswordButton != null) {
            togglePasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMobileFragment_.this.togglePasswordVisibility();
                }
            });
        }
        {
            View view = hasViews.findViewById(R.id.loginButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginMobileFragment_.this.onLoginClick();
                    }
                });
            }
        }
        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMobileFragment_.this.onSendSmsClick();
                }
            });
        }
        if (captchaImage != null) {
            captchaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMobileFragment_.this.onRefreshCaptchaClick();
                }
            });
        }
        if (qqLoginLayout != null) {
            qqLoginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMobileFragment_.this.onQqLoginClick();
                }
            });
        }
        if (wechatLoginLayout != null) {
            wechatLoginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMobileFragment_.this.onWeChatLoginClick();
                }
            });
        }
        if (weiboLoginLayout != null) {
            weiboLoginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginMobileFragment_.this.onWeiboLoginClick();
                }
            });
        }
        if (phoneEdit != null) {
            phoneEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    LoginMobileFragment_.this.onPhoneTextChanged();
                }
            });
        }
        if (passwordEdit != null) {
            passwordEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    LoginMobileFragment_.this.onPasswordTextChanged();
                }
            });
        }
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 88:
                LoginMobileFragment_.this.onLoginActivityResult(resultCode, data);
                break;
        }
    }

    @Override
    void showProgress(final String message) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                LoginMobileFragment_.super.showProgress(message);
            }
        });
    }

    @Override
    void dismissProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                LoginMobileFragment_.super.dismissProgress();
            }
        });
    }

    @Override
    void handleLoginResponse(final LoginResponse response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                LoginMobileFragment_.super.handleLoginResponse(response);
            }
        });
    }

    @Override
    void handleBaseResponse(final BaseResponse response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                LoginMobileFragment_.super.handleBaseResponse(response);
            }
        });
    }

    @Override
    void addPushAlias(final String uid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LoginMobileFragment_.super.addPushAlias(uid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void requestLogin(final LoginRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LoginMobileFragment_.super.requestLogin(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void requestSmsCode(final SmsRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LoginMobileFragment_.super.requestSmsCode(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void loadUserInfo(final int page) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LoginMobileFragment_.super.loadUserInfo(page);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void checkOrRefreshToken() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LoginMobileFragment_.super.checkOrRefreshToken();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void refreshUserInfo() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LoginMobileFragment_.super.refreshUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void requestThirdPartyLogin(final ThirdLoginRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LoginMobileFragment_.super.requestThirdPartyLogin(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<LoginMobileFragment_.FragmentBuilder_, LoginMobileFragment> {

        @Override
        public LoginMobileFragment build() {
            LoginMobileFragment_ fragment_ = new LoginMobileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
