package com.solbetia.duobao.ui.account.resetpassword;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ViewFlipper;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.BaseResponse;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResetEmailPwdFragment_ extends ResetEmailPwdFragment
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
            contentView_ = inflater.inflate(R.layout.fragment_password_email, container, false);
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

    public static ResetEmailPwdFragment_.FragmentBuilder_ builder() {
        return new ResetEmailPwdFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        emailInput = (EditText) hasViews.findViewById(R.id.emailInput);
        codeInput = (EditText) hasViews.findViewById(R.id.codeInput);
        passwordInput = (EditText) hasViews.findViewById(R.id.passwordInput);
        clearEmailButton = (ImageButton) hasViews.findViewById(R.id.clearEmailButton);
        clearCodeButton = (ImageButton) hasViews.findViewById(R.id.clearCodeButton);
        clearPasswordButton = (ImageButton) hasViews.findViewById(R.id.clearPasswordButton);
        togglePasswordButton = (ImageButton) hasViews.findViewById(R.id.togglePasswordButton);
        stepFlipper = (ViewFlipper) hasViews.findViewById(R.id.stepFlipper);
        {
            View view = hasViews.findViewById(R.id.submitEmail);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ResetEmailPwdFragment_.this.submitEmail();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.submitCode);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ResetEmailPwdFragment_.this.submitCode();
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
                        ResetEmailPwdFragment_.this.submitPassword();
                    }
                });
            }
        }
        if (clearEmailButton != null) {
            clearEmailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetEmailPwdFragment_.this.clearEmail();
                }
            });
        }
        if (clearCodeButton != null) {
            clearCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetEmailPwdFragment_.this.clearCode();
                }
            });
        }
        if (clearPasswordButton != null) {
            clearPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetEmailPwdFragment_.this.clearPassword();
                }
            });
        }
        if (togglePasswordButton != null) {
            togglePasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResetEmailPwdFragment_.this.togglePasswordVisibility();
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
                    ResetEmailPwdFragment_.this.updatePasswordClearButton();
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
                    ResetEmailPwdFragment_.this.updateEmailClearButton();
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
                    ResetEmailPwdFragment_.this.updateCodeClearButton();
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
                ResetEmailPwdFragment_.super.showProgress(msg);
            }
        });
    }

    @Override
    void dismissProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ResetEmailPwdFragment_.super.dismissProgress();
            }
        });
    }

    @Override
    void handleResponse(final BaseResponse response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ResetEmailPwdFragment_.super.handleResponse(response);
            }
        });
    }

    @Override
    void showToast(final String msg) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ResetEmailPwdFragment_.super.showToast(msg);
            }
        });
    }

    @Override
    void showStep(final int step) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ResetEmailPwdFragment_.super.showStep(step);
            }
        });
    }

    @Override
    void resetPassword(final String tempPassword) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ResetEmailPwdFragment_.super.resetPassword(tempPassword);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void verifyEmailCode() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ResetEmailPwdFragment_.super.verifyEmailCode();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void requestEmailCode() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ResetEmailPwdFragment_.super.requestEmailCode();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ResetEmailPwdFragment_.FragmentBuilder_, ResetEmailPwdFragment> {

        @Override
        public ResetEmailPwdFragment build() {
            ResetEmailPwdFragment_ fragment_ = new ResetEmailPwdFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
