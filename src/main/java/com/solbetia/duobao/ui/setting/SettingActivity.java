package com.solbetia.duobao.ui.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.BuildConfig;
import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.AppCommHttpHandler;
import com.solbetia.duobao.requests.AppCommHttpHandler$AppUpdateResponse;
import com.solbetia.duobao.ui.TestActivity_;
import com.solbetia.duobao.ui.account.profile.ProfileActivity_;
import com.solbetia.duobao.ui.account.profile.bindcode.BindCodeActivity_;
import com.solbetia.duobao.ui.account.profile.nickname.NickNameActivity_;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.guide.GuideActivity_;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.solbetia.duobao.ui.update.AppUpdateActivity_;
import com.solbetia.duobao.uninstall.JasonableSurvey;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.commons.io.FileUtils;

/**
 * Settings: account and nickname, push, cache size and cleaning, version and update check, the
 * guide, the service terms, the uninstall survey, a test entry (debug builds) and logout.
 */
@EActivity(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

    private static final String TAG = "SettingActivity";

    /** The push alias type the sign-in screens add the user id under. */
    private static final String PUSH_ALIAS_TYPE = "duobao_air";

    @Pref
    OtherPref_ otherPrefs;

    @ViewById
    RelativeLayout accountItem;
    @ViewById
    RelativeLayout loginItem;
    @ViewById
    RelativeLayout pushRow;
    @ViewById
    RelativeLayout testItem;
    @ViewById
    LinearLayout logoutLayout;
    @ViewById
    TextView nicknameText;
    @ViewById
    ImageView nicknameHint;
    @ViewById
    TextView cacheSizeText;
    @ViewById
    TextView versionText;
    @ViewById
    TextView testText;
    @ViewById
    ImageView testBadge;

    @Inject
    AccountManagerHelper accountManagerHelper;

    @Inject
    AppCommHttpHandler appCommHttpHandler;

    @Inject
    BaseUrls baseUrls;

    @Inject
    JasonableSurvey jasonableSurvey;

    @Inject
    ToastHelper toastHelper;

    private ProgressDialog progressDialog;

    @AfterViews
    void initViews() {
        setTitle(R.string.setting_title);
        versionText.setText("v" + BuildConfig.VERSION_NAME);
        testItem.setVisibility(BuildConfig.DEBUG ? View.VISIBLE : View.GONE);

        boolean signedIn = accountManagerHelper.hasBalance();
        accountItem.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        loginItem.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        logoutLayout.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        String nickname = accountManagerHelper.getPrefs().getNickName().get();
        nicknameText.setText(signedIn ? nickname : "");
        nicknameHint.setVisibility(signedIn && TextUtils.isEmpty(nickname) ? View.VISIBLE : View.GONE);

        computeCacheSize(getCacheDir());
    }

    @Click({R.id.account_item, R.id.nickname_item, R.id.push_row, R.id.clean_cache, R.id.check_update_text,
            R.id.guide_text, R.id.service_text, R.id.uninstall, R.id.btn_logout})
    void handleClick(View view) {
        if (view instanceof TextView) {
            UmengHelper.recordSettingClick(this, ((TextView) view).getText().toString());
        }
        switch (view.getId()) {
            case R.id.account_item:
                ProfileActivity_.intentBuilder(this).start();
                break;
            case R.id.nickname_item:
                if (accountManagerHelper.hasBalance()) {
                    NickNameActivity_.intent(this).start();
                }
                break;
            case R.id.push_row:
                // The app's page in the system settings, where its notifications are switched.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName())));
                break;
            case R.id.clean_cache:
                try {
                    FileUtils.cleanDirectory(getCacheDir());
                } catch (IOException | IllegalArgumentException e) {
                    Log.d(TAG, "clean cache: " + e.getMessage());
                }
                computeCacheSize(getCacheDir());
                break;
            case R.id.check_update_text:
                checkUpdate();
                break;
            case R.id.guide_text:
                GuideActivity_.intent(this).start();
                break;
            case R.id.service_text:
                DBWebActivity_.createIntentBuilder(this).title(getString(R.string.user_agreement_title))
                        .url(baseUrls.getAgreementUrl()).start();
                break;
            case R.id.uninstall:
                DBWebActivity_.createIntentBuilder(this).title(getString(R.string.setting_uninstall))
                        .url(jasonableSurvey.buildSurveyUrl(this)).start();
                break;
            case R.id.btn_logout:
                removeAlias2(String.valueOf(accountManagerHelper.getPrefs().getUserId().get()));
                accountManagerHelper.resetSession();
                MainActivity_.intentBuilder(this).tabIndex(4).start();
                finish();
                break;
        }
    }

    @Click
    void openBindCode() {
        BindCodeActivity_.intent(this).start();
    }

    @Click
    void openTest() {
        TestActivity_.intentBuilder(this).start();
    }

    @Background
    void computeCacheSize(File dir) {
        showCacheSize(dir.isDirectory() ? FileUtils.sizeOfDirectory(dir) : 0);
    }

    @UiThread
    void showCacheSize(long size) {
        cacheSizeText.setText(Formatter.formatFileSize(this, size));
    }

    /** Takes the signed-out user's id off this device's push alias. */
    @Background
    void removeAlias2(String alias) {
        PushAgent.getInstance(this).removeAlias(alias, PUSH_ALIAS_TYPE, new UTrack.ICallBack() {

            @Override
            public void onMessage(boolean success, String message) {
                Log.d(TAG, "remove alias: " + success + " " + message);
            }

        });
    }

    @Background(id = "check_update")
    void checkUpdate() {
        showProgress();
        AppCommHttpHandler$AppUpdateResponse response = appCommHttpHandler.getAppUpdate();
        hideProgress();
        if (response != null && response.has_new) {
            otherPrefs.edit().editHasNewAppVersion().put(true).apply();
            AppUpdateActivity_.intent(this).autoCheck(false).downloadUrl(response.url_download)
                    .logUrl(response.url_updatelog).updateFromUrl(response.update_from_url).start();
        } else {
            otherPrefs.edit().editHasNewAppVersion().put(false).apply();
            onUpdateNotLatest();
        }
    }

    @UiThread
    void onUpdateNotLatest() {
        toastHelper.showShort(R.string.app_update_latest);
    }

    @UiThread
    void showProgress() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.load_waitting), true, false);
    }

    @UiThread
    void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplicationLike.getInstance().getObjectGraph().plus(new SettingActivityModule()).inject(this);
    }
}
