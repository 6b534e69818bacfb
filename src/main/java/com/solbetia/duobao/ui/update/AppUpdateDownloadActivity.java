/*
 * Downloads a new app package from downloadUrl into a fixed file on external storage, shows the
 * progress, and opens the system package installer when done. After injection and view binding,
 * setupDownload sets the showing flag, creates the FileDownloader and calls createApkFile.
 * createApkFile prepares an empty file and starts downloadApk in the background. The download's
 * callback routes progress, failure and success back here, and showDownloadError and
 * updateProgress run on the UI thread. Cancel and back both stop the download and close the
 * screen, and onDestroy clears the showing flag.
 */
package com.solbetia.duobao.ui.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.format.Formatter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.FileDownloader;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.guide.user.GiftGuideActivity_;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

@EActivity(R.layout.activity_app_update_download)
public class AppUpdateDownloadActivity extends FragmentActivity {

    @ViewById
    ProgressBar progressBar;
    @ViewById
    TextView percentText;
    @ViewById
    TextView sizeText;
    @ViewById
    TextView titleView;

    @Pref
    OtherPref_ prefs;

    @Inject
    NetworkHelper networkHelper;

    /**
     * Stays null until setupDownload runs. Cancel and back call it, so they rely on the views
     * having been set up.
     */
    FileDownloader fileDownloader;

    @Extra
    String downloadUrl;

    @Inject
    ActivityHelper activityHelper;

    @Inject
    ToastHelper toastHelper;
    Logger logger = Logger.getLogger(getClass().getSimpleName());
    /**
     * Null until createApkFile picks the target file; the failure handlers delete it after a
     * failed download.
     */
    File apkFile = null;

    @AfterViews
    void setupDownload() {
        prefs.getShowUpdateActivity().put(true);
        fileDownloader = new FileDownloader();
        createApkFile();
    }

    private void createApkFile() {
        // The folder is created when missing; if mkdirs returns false, the screen shows the error
        // and closes.
        File dir = new File(Environment.getExternalStorageDirectory() + "/yyjinbao");
        try {
            if (!dir.exists()) {
                if (dir.mkdirs()) {
                    apkFile = new File(dir, "yyjinbao-new.apk");
                    // An old file with the same name is deleted and a new empty one is made. The
                    // download starts only when createNewFile reports that it created the file.
                    if (apkFile.exists()) {
                        apkFile.delete();
                        if (apkFile.createNewFile()) {
                            downloadApk();
                        }
                    } else {
                        if (apkFile.createNewFile()) {
                            downloadApk();
                        }
                    }
                } else {
                    showDownloadError();
                }
            } else {
                apkFile = new File(dir, "yyjinbao-new.apk");
                if (apkFile.exists()) {
                    apkFile.delete();
                    if (apkFile.createNewFile()) {
                        downloadApk();
                    }
                } else {
                    if (apkFile.createNewFile()) {
                        downloadApk();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            logger.debug(e.getLocalizedMessage());
            showDownloadError();
        }
    }

    @UiThread
    void updateProgress(
            long total,
            long current) {
        // Example: total 2,000,000 and current 500,000 give 100 * 500,000 / 2,000,000 = 25, so the
        // bar shows 25 and the text reads 25%. Multiplying first keeps integer division from
        // rounding every partial value down to 0.
        long percent = 100 * current / total;
        progressBar.setProgress((int) percent);
        String percentValue = (int) percent + "%";
        percentText.setText(percentValue);
        // Sizes are formatted for the device's locale, producing a current/total text.
        String curSize = Formatter.formatFileSize(this, current);
        String totalSize = Formatter.formatFileSize(this, total);
        String size = curSize + "/" + totalSize;
        sizeText.setText(size);
    }

    public void installApk(
            Activity activity,
            String apkPath) {
        Intent mainIntent = new Intent(Intent.ACTION_VIEW);
        // The file URI and the package-archive MIME type route the intent to the system installer,
        // and the new-task flag starts it in its own task.
        mainIntent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityHelper.startActivityWithSlide(activity, mainIntent);
    }

    @Background
    void downloadApk() {
        try {
            // Runs off the UI thread; the callback keeps this activity as the target for progress
            // and results.
            fileDownloader.download(downloadUrl, apkFile.getAbsolutePath(), new AppUpdateDownloadActivity$1(this));
        } catch (Exception e) {
            e.printStackTrace();
            logger.debug("something is wrong when update the apk");
            showDownloadError();
            try {
                // forceDelete throws when the file is missing, and that exception is only printed
                // here.
                FileUtils.forceDelete(apkFile);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    @UiThread
    void showDownloadError() {
        toastHelper.showShort(R.string.app_update_download_failed);
        // An error both shows a toast and closes the screen, so no retry is offered here.
        activityHelper.exitActivity(this);
    }

    @Click
    void onCancelClick() {
        // Cancel also moves on to the gift guide or the DB service, as the later button on the
        // update screen does; back does not.
        fileDownloader.cancel();
        activityHelper.exitActivity(this);
        showGiftGuide();
    }

    void showGiftGuide(){
        if((boolean)prefs.getShowGiftGuide().get() && (boolean)prefs.getEnableGuide().get()){
            prefs.getShowGiftGuide().put(false);
            GiftGuideActivity_.intent(this).withIndex(0).start();
        }else{
            startDbService();
        }
    }

    @Override
    public void onBackPressed() {
        fileDownloader.cancel();
        activityHelper.exitActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection here supplies networkHelper, activityHelper and toastHelper before any
        // download callback uses them.
        MyApplicationLike.getInstance().getObjectGraph().plus(new AppUpdateActivityModule()).inject(this);
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        prefs.getShowUpdateActivity().put(false);
    }

    private void startDbService(){
        if(!(boolean) prefs.getFirstInstallApp().get()){
            DBService_.intent(this).checkPopupDialog(1000L).start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 100 the file is prepared again, which restarts the download.
        if(requestCode == 100){
            createApkFile();
        }
    }
}
