package com.solbetia.duobao.ui.account.resetpassword;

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
import android.widget.ImageButton;
import android.widget.ViewFlipper;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.login.SmsRequest;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResetMobilePwdFragment_ extends ResetMobilePwdFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_password_mobile, container, false);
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ResetMobilePwdFragment_.FragmentBuilder_ builder() {
        return new ResetMobilePwdFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        clearMobileButton = (ImageButton) hasViews.findViewById(R.id.clearMobileButton);
        clearCodeButton = (ImageButton) hasViews.findViewById(R.id.clearCodeButton);
        clearPasswordButton = (ImageButton) hasViews.findViewById(R.id.clearPasswordButton);
        resendButton = (Button) hasViews.findViewById(R.id.resendButton);
        codeInput = (EditText) hasViews.findViewById(R.id.codeInput);
        passwordInput = (EditText) hasViews.findViewById(R.id.passwordInput);
        togglePasswordButton = (ImageButton) hasViews.findViewById(R.id.togglePasswordButton);
        stepFlipper = (ViewFlipper) hasViews.findViewById(R.id.stepFlipper);
        mobileInput = (AutoCompleteTextView) hasViews.findViewById(R.id.mobileInput);
        if (resendButton != null) {
            resendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetMobilePwdFragment_.this.submitMobile();
                }
            });
        }
        {
            View view = hasViews.findViewById(R.id.submitCode);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ResetMobilePwdFragment_.this.submitCode();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.submitPassword);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ResetMobilePwdFragment_.this.submitPassword();
                    }
                });
            }
        }
        if (clearMobileButton != null) {
            clearMobileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetMobilePwdFragment_.this.clearMobile();
                }
            });
        }
        if (clearCodeButton != null) {
            clearCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetMobilePwdFragment_.this.clearCode();
                }
            });
        }
        if (clearPasswordButton != null) {
            clearPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetMobilePwdFragment_.this.clearPassword();
                }
            });
        }
        if (togglePasswordButton != null) {
            togglePasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetMobilePwdFragment_.this.togglePasswordVisibility();
                }
            });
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
                    ResetMobilePwdFragment_.this.updateMobileClearButton();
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
                    ResetMobilePwdFragment_.this.updateCodeClearButton();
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
                    ResetMobilePwdFragment_.this.updatePasswordClearButton();
                }
            });
        }
        initViews();
    }

    @Override
    void showProgress(final String msg) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ResetMobilePwdFragment_.super.showProgress(msg);
            }
        });
    }

    @Override
    void dismissProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ResetMobilePwdFragment_.super.dismissProgress();
            }
        });
    }

    @Override
    void handleResetResponse(final BaseResponse response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ResetMobilePwdFragment_.super.handleResetResponse(response);
            }
        });
    }

    @Override
    void handleCheckResponse(final BaseResponse response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ResetMobilePwdFragment_.super.handleCheckResponse(response);
            }
        });
    }

    @Override
    void handleSmsResult(final int result) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ResetMobilePwdFragment_.super.handleSmsResult(result);
            }
        });
    }

    @Override
    void showToast(final String msg) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ResetMobilePwdFragment_.super.showToast(msg);
            }
        });
    }

    @Override
    void checkSmsCode() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ResetMobilePwdFragment_.super.checkSmsCode();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void resetPassword() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ResetMobilePwdFragment_.super.resetPassword();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void sendSms(final SmsRequest request) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ResetMobilePwdFragment_.super.sendSms(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ResetMobilePwdFragment_.FragmentBuilder_, ResetMobilePwdFragment> {

        @Override
        public ResetMobilePwdFragment build() {
            ResetMobilePwdFragment_ fragment_ = new ResetMobilePwdFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
