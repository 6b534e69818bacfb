package com.solbetia.duobao.ui.update;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.prefs.OtherPref_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppUpdateDownloadActivity_ extends AppUpdateDownloadActivity
    implements HasViews, OnViewChangedListener {

    public static final String EXTRA_DOWNLOAD_URL = "extraDownloadUrl";

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static AppUpdateDownloadActivity_.IntentBuilder_ intent(Context context) {
        return new AppUpdateDownloadActivity_.IntentBuilder_(context);
    }

    public static AppUpdateDownloadActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AppUpdateDownloadActivity_.IntentBuilder_(fragment);
    }

    public static AppUpdateDownloadActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AppUpdateDownloadActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_app_update_download);
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new OtherPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_DOWNLOAD_URL)) {
                downloadUrl = extras_.getString(EXTRA_DOWNLOAD_URL);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progressBar));
        percentText = ((TextView) hasViews.findViewById(R.id.percent_text));
        sizeText = ((TextView) hasViews.findViewById(R.id.size_text));
        titleView = ((TextView) hasViews.findViewById(R.id.title_text));
        View cancelButton = hasViews.findViewById(R.id.cancel_button);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AppUpdateDownloadActivity_.this.onCancelClick();
                }

            });
        }
        setupDownload();
    }

    @Override
    public void updateProgress(final long total, final long current) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                AppUpdateDownloadActivity_.super.updateProgress(total, current);
            }

        });
    }

    @Override
    public void showDownloadError() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                AppUpdateDownloadActivity_.super.showDownloadError();
            }

        });
    }

    @Override
    public void downloadApk() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    AppUpdateDownloadActivity_.super.downloadApk();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<AppUpdateDownloadActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AppUpdateDownloadActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AppUpdateDownloadActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AppUpdateDownloadActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }

        public AppUpdateDownloadActivity_.IntentBuilder_ downloadUrl(String downloadUrl) {
            return super.extra(EXTRA_DOWNLOAD_URL, downloadUrl);
        }
    }
}
