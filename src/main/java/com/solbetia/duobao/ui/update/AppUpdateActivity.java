/*
 * Shows a dialog-like screen with a change-log page in a WebView and two choices, update now or
 * later. After onCreate injects dependencies and the views are bound, setupWebView marks the
 * screen as showing in prefs and loads logUrl; onDestroy clears that mark. Updating either hands
 * downloadUrl to AppUpdateDownloadActivity or opens the store page. Choosing later may start the
 * gift guide or the DB service, depending on stored flags.
 */
package com.solbetia.duobao.ui.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.guide.user.GiftGuideActivity_;
import com.solbetia.duobao.ui.views.SandWebView;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_app_update)
public class AppUpdateActivity extends FragmentActivity {

    @ViewById
    TextView laterButton;

    @ViewById
    ProgressBar progressBar;
    @ViewById
    SandWebView webView;

    @Pref
    OtherPref_ prefs;

    @ViewById
    TextView titleView;

    @ViewById
    TextView updateButton;

    @Extra
    boolean autoCheck;

    @Inject
    ActivityHelper activityHelper;

    @Extra
    String logUrl;

    @Extra
    String downloadUrl;

    @Extra
    boolean updateFromUrl;

    @AfterViews
    void setupWebView() {
        // The flag stays true from view setup until onDestroy resets it, so prefs record that the
        // update screen is open.
        prefs.getShowUpdateActivity().put(true);
        titleView.setText(getString(R.string.app_update_whats_new));
        progressBar.setVisibility(View.VISIBLE);
        // The change log renders with scripts and zoom turned off, and with UTF-8 as the text
        // encoding for pages that state none.
        webView.getSettings().setJavaScriptEnabled(false);

        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadUrl(logUrl);
        webView.setWebChromeClient(new AppUpdateActivity$1(this));
        webView.setWebViewClient(new AppUpdateActivity$2(this));
    }

    @Click({
            R.id.update_button, R.id.later_button
    })
    void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.update_button:
                UmengHelper.recordUpdateAppClick(AppUpdateActivity.this, updateButton.getText().toString());
                // updateFromUrl picks the route: true downloads the file from downloadUrl inside
                // the app, and false sends the user to the app store. Both routes then close this
                // screen.
                if (updateFromUrl) {
                    AppUpdateDownloadActivity_.intent(AppUpdateActivity.this)
                            .downloadUrl(downloadUrl)
                            .start();
                }else {
                    openMarket();
                }
                activityHelper.exitActivity(AppUpdateActivity.this);
                break;
            case R.id.later_button:
                UmengHelper.recordUpdateAppClick(AppUpdateActivity.this, laterButton.getText().toString());
                // Unlike update, later goes on through showGiftGuide after closing.
                activityHelper.exitActivity(AppUpdateActivity.this);
                showGiftGuide();
                break;
        }
    }

    void showGiftGuide(){
        // The guide opens only when both the showGiftGuide and enableGuide prefs are true.
        // showGiftGuide is cleared first, so the next call skips the guide; otherwise the DB
        // service path runs.
        if((boolean)prefs.getShowGiftGuide().get() && (boolean)prefs.getEnableGuide().get()){
            prefs.getShowGiftGuide().put(false);
            GiftGuideActivity_.intent(this).withIndex(0).start();
        }else{
            startDbService();
        }
    }

    private void openMarket() {
        try {
            // The market scheme asks an installed store app for this package's details page. If
            // nothing can handle it, the exception is only logged.
            Uri uri = Uri.parse("market://details?id=" + AppUpdateActivity.this.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUpdateActivity.this.startActivity(intent);
        } catch (Exception e) {
            Log.w("AppUpdateActivity", "Unable to open app store", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The graph is extended with AppUpdateActivityModule so this instance gets its
        // ActivityHelper before any click can use it.
        MyApplicationLike.getInstance().getObjectGraph().plus(new AppUpdateActivityModule()).inject(this);
        // A touch outside the window does not close the screen, so leaving takes a button or back.
        setFinishOnTouchOutside(false);
    }

    private void startDbService(){
        // Nothing starts on a first install; otherwise the service is started with
        // checkPopupDialog set to 1000L.
        if(!(boolean) prefs.getFirstInstallApp().get()){
            DBService_.intent(this).checkPopupDialog(1000L).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        prefs.getShowUpdateActivity().put(false);
    }
}
