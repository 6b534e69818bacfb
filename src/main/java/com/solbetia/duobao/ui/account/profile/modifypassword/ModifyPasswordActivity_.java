package com.solbetia.duobao.ui.account.profile.modifypassword;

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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import com.solbetia.duobao.R;
import com.solbetia.duobao.prefs.AccountPref_;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifyPasswordActivity_ extends ModifyPasswordActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());
    public static final String NEEDOLDPASSWORD_EXTRA = "needOldPassword";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_modify_password);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        accountPrefs = new AccountPref_(this);
        injectExtras_();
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
        oldPasswordInput = (EditText) hasViews.findViewById(R.id.oldPasswordInput);
        newPasswordInput = (EditText) hasViews.findViewById(R.id.newPasswordInput);
        clearNewPasswordButton = (ImageButton) hasViews.findViewById(R.id.clearNewPasswordButton);
        toggleNewPasswordButton = (ImageButton) hasViews.findViewById(R.id.toggleNewPasswordButton);
        toggleOldPasswordButton = (ImageButton) hasViews.findViewById(R.id.toggleOldPasswordButton);
        clearOldPasswordButton = (ImageButton) hasViews.findViewById(R.id.clearOldPasswordButton);
        oldPasswordLayout = (LinearLayout) hasViews.findViewById(R.id.oldPasswordLayout);
        if (clearNewPasswordButton != null) {
            clearNewPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModifyPasswordActivity_.this.clearNewPassword();
                }
            });
        }
        if (clearOldPasswordButton != null) {
            clearOldPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModifyPasswordActivity_.this.clearOldPassword();
                }
            });
        }
        if (toggleOldPasswordButton != null) {
            toggleOldPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModifyPasswordActivity_.this.toggleOldPasswordVisibility();
                }
            });
        }
        if (toggleNewPasswordButton != null) {
            toggleNewPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModifyPasswordActivity_.this.toggleNewPasswordVisibility();
                }
            });
        }
        if (newPasswordInput != null) {
            newPasswordInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ModifyPasswordActivity_.this.updateNewPasswordClearButton();
                }
            });
        }
        if (oldPasswordInput != null) {
            oldPasswordInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ModifyPasswordActivity_.this.updateOldPasswordClearButton();
                }
            });
        }
        initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(NEEDOLDPASSWORD_EXTRA)) {
                needOldPassword = extras_.getBoolean(NEEDOLDPASSWORD_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    void requestSetPassword(final String password) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ModifyPasswordActivity_.super.requestSetPassword(password);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void requestModifyPassword(final String oldPassword, final String newPassword) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ModifyPasswordActivity_.super.requestModifyPassword(oldPassword, newPassword);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void handleResult(final int result) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ModifyPasswordActivity_.super.handleResult(result);
            }
        });
    }

    @Override
    void showToast(final String msg) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ModifyPasswordActivity_.super.showToast(msg);
            }
        });
    }

    @Override
    void showProgress(final String msg) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ModifyPasswordActivity_.super.showProgress(msg);
            }
        });
    }

    @Override
    void hideProgress() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                ModifyPasswordActivity_.super.hideProgress();
            }
        });
    }

    public static ModifyPasswordActivity_.IntentBuilder_ intent(Context context) {
        return new ModifyPasswordActivity_.IntentBuilder_(context);
    }

    public static ModifyPasswordActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ModifyPasswordActivity_.IntentBuilder_(fragment);
    }

    public static ModifyPasswordActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ModifyPasswordActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<ModifyPasswordActivity_.IntentBuilder_> {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ModifyPasswordActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ModifyPasswordActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ModifyPasswordActivity_.class);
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

        public ModifyPasswordActivity_.IntentBuilder_ havePassword(boolean havePassword) {
            return super.extra(NEEDOLDPASSWORD_EXTRA, havePassword);
        }
    }
}
