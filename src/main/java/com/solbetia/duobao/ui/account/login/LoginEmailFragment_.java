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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.login.LoginRequest;
import com.solbetia.duobao.beans.login.LoginResponse;
import com.solbetia.duobao.beans.login.ThirdLoginRequest;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginEmailFragment_ extends LoginEmailFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_login_email, container, false);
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

    public static LoginEmailFragment_.FragmentBuilder_ builder() {
        return new LoginEmailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        clearEmailButton = (ImageButton) hasViews.findViewById(R.id.clearEmailButton);
        clearPasswordButton = (ImageButton) hasViews.findViewById(R.id.clearPasswordButton);
        togglePasswordButton = (ImageButton) hasViews.findViewById(R.id.togglePasswordButton);
        captchaEditText = (EditText) hasViews.findViewById(R.id.captchaEditText);
        emailEditText = (EditText) hasViews.findViewById(R.id.emailEditText);
        passwordEditText = (EditText) hasViews.findViewById(R.id.passwordEditText);
        loginButton = (Button) hasViews.findViewById(R.id.loginButton);
        captchaLayout = (LinearLayout) hasViews.findViewById(R.id.captchaLayout);
        captchaImage = (ImageView) hasViews.findViewById(R.id.captchaImage);
        if (clearEmailButton != null) {
            clearEmailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginEmailFragment_.this.clearEmail();
                }
            });
        }
        if (clearPasswordButton != null) {
            clearPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginEmailFragment_.this.clearPassword();
                }
            });
        }
        {
            View view = hasViews.findViewById(R.id.forgotPasswordText);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginEmailFragment_.this.onForgotPassword();
                    }
                });
            }
        }
        if (togglePasswordButton != null) {
            togglePasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginEmailFragment_.this.togglePasswordVisibility();
                }
            });
        }
        if (loginButton != null) {
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginEmailFragment_.this.onLoginClick();
                }
            });
        }
        if (captchaImage != null) {
            captchaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginEmailFragment_.this.onCaptchaRefresh();
                }
            });
        }
        {
            View view = hasViews.findViewById(R.id.googleLoginButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginEmailFragment_.this.onGoogleLogin();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.facebookLoginButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginEmailFragment_.this.onFacebookLogin();
                    }
                });
            }
        }
        if (emailEditText != null) {
            emailEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    LoginEmailFragment_.this.updateClearEmailVisibility();
                }
            });
        }
        if (passwordEditText != null) {
            passwordEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    LoginEmailFragment_.this.updateClearPasswordVisibility();
                }
            });
        }
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LoginActivity.LOGIN_REQUEST_CODE:
                LoginEmailFragment_.this.handleActivityResult(resultCode, data);
                break;
        }
    }

    @Override
    void onLoginResponse(final LoginResponse response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                LoginEmailFragment_.super.onLoginResponse(response);
            }
        });
    }

    @Override
    void showProgress(final String msg) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                LoginEmailFragment_.super.showProgress(msg);
            }
        });
    }

    @Override
    void dismissProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                LoginEmailFragment_.super.dismissProgress();
            }
        });
    }

    @Override
    void loadUserInfo(final int userId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LoginEmailFragment_.super.loadUserInfo(userId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void doLogin(final LoginRequest loginRequest) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LoginEmailFragment_.super.doLogin(loginRequest);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void doThirdPartyLogin(final ThirdLoginRequest thirdPartyLoginRequest) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LoginEmailFragment_.super.doThirdPartyLogin(thirdPartyLoginRequest);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void bindPushAlias(final String uid) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LoginEmailFragment_.super.bindPushAlias(uid);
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
                    LoginEmailFragment_.super.refreshUserInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void refreshToken() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LoginEmailFragment_.super.refreshToken();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<LoginEmailFragment_.FragmentBuilder_, LoginEmailFragment> {

        @Override
        public LoginEmailFragment build() {
            LoginEmailFragment_ fragment_ = new LoginEmailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
