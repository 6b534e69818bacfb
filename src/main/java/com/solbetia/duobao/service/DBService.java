/*
 * Runs background work for the app as an IntentService. Each @ServiceAction method is an action
 * that an intent starts, and actions run one at a time on the service's worker thread. The actions
 * make blocking HTTP calls through the injected handlers. They then write the results into the
 * OtherPref_ and AccountPref_ preferences, post events on the otto bus, start dialog activities or
 * show notifications. onCreate must inject the Dagger fields before any action runs. Toasts are
 * posted to the main looper, and the delayed popup waits on a thread of its own.
 */
package com.solbetia.duobao.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.OtherPrefHelper;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ExternalStorageHelper;
import com.solbetia.duobao.base.FileHelper;
import com.solbetia.duobao.base.NotificationHelper;
import com.solbetia.duobao.base.OSHelper;
import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.beans.CommonConfig;
import com.solbetia.duobao.beans.Jsonable;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.PopupDialogResponse;
import com.solbetia.duobao.beans.pushmsg.ActionOpen;
import com.solbetia.duobao.beans.pushmsg.RewardMsg;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.FreshGuideEvent;
import com.solbetia.duobao.components.otto.LogisticsResultEvent;
import com.solbetia.duobao.components.otto.SysMaintenanceEvent;
import com.solbetia.duobao.components.otto.UiModuleChangeEvent;
import com.solbetia.duobao.components.tinker.TinkerManager;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.AppCommHttpHandler;
import com.solbetia.duobao.requests.AppCommHttpHandler$AppUpdateResponse;
import com.solbetia.duobao.requests.ClientConfigHandler;
import com.solbetia.duobao.requests.FavoriteOperHandler;
import com.solbetia.duobao.requests.GetLogisticsHandler;
import com.solbetia.duobao.requests.HotFixPatchHttpHandler;
import com.solbetia.duobao.requests.RewardhandleHttpHandler;
import com.solbetia.duobao.requests.RewardhandleHttpHandler$RewardInfoResponse;
import com.solbetia.duobao.requests.RewardhandleHttpHandler$RewardItem;
import com.solbetia.duobao.requests.SplashBgHttpHandler;
import com.solbetia.duobao.requests.SplashBgHttpHandler$SplashBgResponse;
import com.solbetia.duobao.requests.TDHttpHandler;
import com.solbetia.duobao.requests.UIFeedbackHttpHandler;
import com.solbetia.duobao.requests.UiModuleHttpHandler;
import com.solbetia.duobao.requests.UiModuleHttpHandler$Data;
import com.solbetia.duobao.requests.helper.HttpHelper;
import com.solbetia.duobao.requests.helper.OkHttpHelper;
import com.solbetia.duobao.requests.stat.StatDeviceHttpHandler;
import com.solbetia.duobao.ui.prize.BonusDialogActivity_;
import com.solbetia.duobao.ui.prize.PopupDialogActivity_;
import com.solbetia.duobao.ui.prize.PrizeDialogActivity_;
import com.solbetia.duobao.ui.update.AppUpdateActivity_;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import dagger.Lazy;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.EIntentService;
import org.androidannotations.annotations.ServiceAction;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EIntentService
public class DBService extends IntentService {

    /**
     * Serves as the worker thread name passed to IntentService and as the tag for Log calls.
     */
    private static final String TAG = "DBService";

    @Inject
    AppCommHttpHandler appCommHttpHandler;

    @Inject
    RewardhandleHttpHandler rewardhandleHttpHandler;

    @Inject
    ClientConfigHandler clientConfigHandler;

    @Pref
    OtherPref_ otherPref;

    @Pref
    AccountPref_ accountPref;

    @Inject
    TDHttpHandler tdHttpHandler;

    @Inject
    StatDeviceHttpHandler statDeviceHttpHandler;

    @Inject
    Lazy<OpenLinkHelper> openLinkHelperLazy;

    @Inject
    Lazy<GetLogisticsHandler> getLogisticsHandlerLazy;

    @Inject
    Lazy<FavoriteOperHandler> favoriteOperHandlerLazy;

    @Inject
    UiModuleHttpHandler uiModuleHttpHandler;

    @Inject
    OtherPrefHelper otherPrefHelper;

    @Inject
    UIFeedbackHttpHandler uiFeedbackHttpHandler;

    @Inject
    AccountManagerHelper accountManagerHelper;

    @Inject
    HotFixPatchHttpHandler hotFixPatchHttpHandler;

    @Inject
    HttpHelper httpHelper;

    @Inject
    OkHttpClient okHttpClient;

    @Inject
    @Named("any")
    Bus ottoBus;

    @Inject
    Lazy<NotificationHelper> notificationHelperLazy;

    @Inject
    ExternalStorageHelper externalStorageHelper;

    @Inject
    SplashBgHttpHandler splashBgHttpHandler;

    @Inject
    @Named("splashBg")
    DisplayImageOptions splashBgImageOptions;

    Logger logger = Logger.getLogger(DBService.class.getSimpleName());

    /**
     * Only ptype is read from a push payload through this class. The same JSON is then parsed
     * again into the type that ptype names.
     */
    public class PushMsg extends Jsonable {

        public String ptype;

        //推送消息类型: 中奖消息
        public static final String REWARD_MSG = "reward_msg";

        public static final String ACTION_OPEN_MSG = "action_open";

    }

    public DBService() {
        super(TAG);
    }

    /**
     * Posts the toast to the main thread's Handler so it is shown from the UI thread rather than
     * from the service's worker thread. The method returns before the toast appears.
     */
    private void showToast(final IntentService targetService, final CharSequence message, final int duration) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(targetService, message, duration).show();
            }

        });
    }

    /**
     * In the foreground, all four values go to the bonus dialog activity. In the background, only
     * dialogName chooses a notification: LUCKY_BONUS ignores url and title, COMMUNITY_BONUS uses
     * url, CUSTOM_BONUS uses url and title, and any other name shows nothing.
     */
    private void showBonusDialog(String url, String title, String btnTitle, String dialogName) {

        if (OSHelper.isAppForeground(this)) {
            Intent intent = BonusDialogActivity_.intentBuilder(this).setUrl(url).setTitle(title).setBtnText(btnTitle)
                    .setType(dialogName)
                    .get();
            // NEW_TASK is needed because the activity is started from a service context rather
            // than from an activity, and Android requires the flag in that case.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            if (dialogName.equals("LUCKY_BONUS")) {
                notificationHelperLazy.get().showBonusNotification();
            } else if (dialogName.equals("COMMUNITY_BONUS")) {
                notificationHelperLazy.get().showDetailNotification(url);
            } else if(dialogName.equals("CUSTOM_BONUS")) {
               notificationHelperLazy.get().showLinkNotification(url, title);
            }
        }

    }

    /**
     * Parses the raw push JSON a second time, this time as a RewardMsg, and drops a payload that
     * has no body. Otherwise the goods name goes to the prize dialog when the app is in the
     * foreground, or to a notification when it is not.
     */
    private void showPrizeDialog(String pushMsg) {

        RewardMsg rewardMsg = Jsoner.getInstance().fromJson(pushMsg, RewardMsg.class);
        if (rewardMsg == null || rewardMsg.body == null) {
            return;
        }

        if (OSHelper.isAppForeground(this)) {
            Intent intent = PrizeDialogActivity_.createIntentBuilder(this).prizeName(rewardMsg.body.goods_name).uniquePeriod(rewardMsg.body.unique_period).get();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            notificationHelperLazy.get().showPrizeNotification(rewardMsg.body.goods_name);
        }

    }

    @ServiceAction
    void applyTinkerPatch() {

        try {

            Tinker tinker = Tinker.with(this);
            if (tinker.isTinkerEnabled()) {

                String baseTinkerId = ShareTinkerInternals.getManifestTinkerID(this);
                String tinkerId = "";
                TinkerLoadResult tinkerLoadResult = null;
                if (tinker.isTinkerLoaded()) {
                    tinkerLoadResult = tinker.getTinkerLoadResultIfPresent();
                    tinkerId = tinkerLoadResult.getPackageConfigByName(ShareConstants.NEW_TINKER_ID);
                }

                HotFixPatchHttpHandler.Request request = new HotFixPatchHttpHandler.Request();
                request.patch_tinker_id = tinkerId;
                request.base_tinker_id = baseTinkerId;
                request.ver_code = 121;
                request.manufacture = Build.MANUFACTURER;
                request.model = Build.MODEL;
                request.sdk = Build.VERSION.SDK_INT;

                HotFixPatchHttpHandler.Response response = hotFixPatchHttpHandler.fetchPatch(request);
                // Only code 1 counts as success. A disable flag marks the loaded patch for
                // cleaning. When no patch is loaded, the flag leads to nothing, because the
                // download branch also requires disable_patch to be false.
                if (response != null && response.code == 1) {

                    if (response.disable_patch && tinkerLoadResult != null) {

                        TinkerManager.needCleanPatch = true;

                    } else if (!response.disable_patch && !TextUtils.isEmpty(response.patch_url)) {

                        File tinkerDir = TinkerManager.getPatchDirectory(this);
                        // If the patch directory does not exist, no download is attempted.
                        if (tinkerDir != null && tinkerDir.exists()) {

                            File patchFile = TinkerManager.getPatchFile(this);
                            httpHelper.download(response.patch_url, patchFile);
                            // The download is judged only by the file it leaves behind: just a
                            // file that exists and is non-empty is flagged as downloaded and
                            // handed to Tinker to install.
                            if (patchFile.exists() && patchFile.length() > 0) {

                                TinkerManager.patchDownloaded = true;
                                TinkerInstaller.onReceiveUpgradePatch(this, patchFile.getAbsolutePath());

                            }

                        }

                    }

                }

            }

        } catch (Exception e) {
            // Any failure ends the action, and its message is kept in
            // TinkerManager.lastErrorMessage.
            TinkerManager.lastErrorMessage = e.getMessage();
            e.printStackTrace();
        }

    }

    @ServiceAction
    void showPopupDialog(final long delayMillis) {

        try {

            if (otherPref.getSplashBgClick().get()) {
                return;
            }

            PopupDialogResponse popupDialogResponse = clientConfigHandler.getPopupDialog();
            if (popupDialogResponse != null && popupDialogResponse.code == 1 && popupDialogResponse.data != null) {

                final PopupDialogResponse.Data data = popupDialogResponse.data;
                long lastKey = otherPref.getLastPopupDialogKey().get();
                if (lastKey > 0 && lastKey == data.key) {
                    return;
                }

                // The sleep runs on a separate thread, so actions queued after this one are not
                // held up by the delay. An interrupt during the sleep skips the dialog entirely.
                Thread thread = new Thread(new Runnable() {

                    @Override
                    public void run() {

                        try {

                            Thread.sleep(delayMillis);

                            Intent intent = PopupDialogActivity_.intentBuilder(DBService.this).setData(data).get();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }

                });
                thread.start();

            }

        } catch (Exception e) {

        }

    }

    @ServiceAction
    void saveImageToGallery(String imageUrl) {

        try {

            File DCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!DCIM.exists()) {
                DCIM = Environment.getExternalStorageDirectory();
            }

            File target = new File(DCIM.getAbsolutePath(), UUID.randomUUID().toString() + ".png");
            httpHelper.download(imageUrl, target);

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(target));
            sendBroadcast(intent);

            showToast(this, getString(R.string.toast_image_save_success), Toast.LENGTH_LONG);

        } catch (Exception e) {

            showToast(this, getString(R.string.toast_image_save_failed), Toast.LENGTH_LONG);
            
        }

    }

    @ServiceAction
    void fetchLogisticsInfo(String company, String trackingNo, int deliveryType) {

        String result = getLogisticsHandlerLazy.get().queryLogistics(company, trackingNo, deliveryType);
        BusProvider.INSTANCE.getMainThreadBus().post(new LogisticsResultEvent(result));

        Log.d(TAG, "actionGetLogisticsInfo: post bus event");

    }

    @ServiceAction
    void saveAccountStamps(boolean hide) {

        try {

            if (accountManagerHelper.hasBalance()) {

                AccountPref_ prefs = accountManagerHelper.getPrefs();

                long timestamp = uiFeedbackHttpHandler.fetchFeedbackTime();
                if (timestamp == 0) {
                    return;
                }

                if (hide) {

                    prefs.getCurrentFeebcakTime().put(timestamp);
                    prefs.getLastFeebcakTime().put(timestamp);

                } else {

                    prefs.getCurrentFeebcakTime().put(timestamp);
                    if (prefs.getLastFeebcakTime().get() == 0) {
                        prefs.getLastFeebcakTime().put(timestamp);
                    }

                    ottoBus.post(new UiModuleChangeEvent());

                }

            }

        } catch (Exception e) {

        }

    }

    @ServiceAction
    void updateUiModules() {

        try {

            UiModuleHttpHandler$Data uiModulsData = uiModuleHttpHandler.fetchUiModule();
            if (uiModulsData != null) {

                if (uiModulsData.bulletin != null) {
                    otherPref.getCurrentBulletinTime().put(uiModulsData.bulletin.stamp);
                    if (otherPref.getLastBulletinTime().get() == 0) {
                        otherPref.getLastBulletinTime().put(uiModulsData.bulletin.stamp);
                    }
                }

                if (uiModulsData.discovery != null) {
                    otherPref.getCurrentDiscoveryTime().put(uiModulsData.discovery.stamp);

                    if (uiModulsData.discovery.ids != null && uiModulsData.discovery.ids.size() > 0) {
                        otherPref.getCurrentDiscoveryIds().put(Jsoner.getInstance().toJson(uiModulsData.discovery.ids));
                    }
                }

                // The discovery dot flag is recomputed from otherPrefHelper on every run after the
                // writes above, and it is set to false whenever neither check holds.
                if (otherPrefHelper.isMigrationDone() || otherPrefHelper.hasNewCounts()) {
                    otherPref.getShowDiscoveryDot().put(true);
                } else {
                    otherPref.getShowDiscoveryDot().put(false);
                }

                ottoBus.post(new UiModuleChangeEvent());

            }

        } catch (Exception e) {

            logger.debug(e.getMessage());

        }

    }

    @ServiceAction
    void handleNotificationMsg(String message) {

        if (message != null) {

            logger.debug("notificaiton msg: " + String.valueOf(message));

            try {

                PushMsg pushMsg = Jsoner.getInstance().fromJson(message, PushMsg.class);
                if (pushMsg.ptype.equals(PushMsg.ACTION_OPEN_MSG)) {

                    ActionOpen actionOpenMsg = Jsoner.getInstance().fromJson(message, ActionOpen.class);
                    if (actionOpenMsg != null && actionOpenMsg.body != null && !TextUtils.isEmpty(actionOpenMsg.body.url)) {

                        openLinkHelperLazy.get().openLink(actionOpenMsg.body.url);

                    } else {

                        logger.debug("notificaiton msg's type is wrong");

                    }
                }

            } catch (Exception e) {

                e.printStackTrace();

            }

        }

    }

    @ServiceAction
    void appStartOrClose(boolean start) {

        if (start) {
            statDeviceHttpHandler.uploadDeviceInfo();
            tdHttpHandler.reportAppStart();
        } else {
            tdHttpHandler.reportAppClose();
        }

    }

    @ServiceAction
    void checkAppUpdate() {

        AppCommHttpHandler$AppUpdateResponse response = appCommHttpHandler.getAppUpdate();

        if (response != null && response.has_new) {

            otherPref.edit().editHasNewAppVersion().put(true).apply();

            Intent intent = AppUpdateActivity_.intent(DBService.this).autoCheck(true).downloadUrl(response.url_download).logUrl(response.url_updatelog).updateFromUrl(response.update_from_url).get();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else {

            otherPref.edit().editHasNewAppVersion().put(false).apply();

        }

    }

    @ServiceAction
    void handlePushMsg(final String pushMsg) {

        try {

            if (!TextUtils.isEmpty(pushMsg)) {

                logger.debug("pushMsg: " + String.valueOf(pushMsg));

                PushMsg baseMsg = Jsoner.getInstance().fromJson(pushMsg, PushMsg.class);
                if (baseMsg.ptype.equals(PushMsg.REWARD_MSG)) {

                    showPrizeDialog(pushMsg);

                } else if (baseMsg.ptype.equals(PushMsg.ACTION_OPEN_MSG)) {

                    ActionOpen actionOpenMsg = Jsoner.getInstance().fromJson(pushMsg, ActionOpen.class);
                    if (actionOpenMsg != null && actionOpenMsg.body != null && !TextUtils.isEmpty(actionOpenMsg.body.url)) {

                        Uri uri = Uri.parse(actionOpenMsg.body.url);
                        String url = uri.getQueryParameter("url");

                        if (actionOpenMsg.body.url.startsWith("airduobao://coupon")) {

                            showBonusDialog(url, "", "", "LUCKY_BONUS");

                        } else if(actionOpenMsg.body.url.startsWith("airduobao://event")) {

                            // A missing or non-numeric event_type throws NumberFormatException,
                            // which the outer catch only logs. Event types other than 0, 1 and 2
                            // match no case and do nothing.
                            int eventType = Integer.parseInt(uri.getQueryParameter("event_type"));

                            String title = uri.getQueryParameter("title");
                            String btnTitle = uri.getQueryParameter("btn_title");

                            switch (eventType) {

                                case 0:
                                    showBonusDialog(url, title, btnTitle, "CUSTOM_BONUS");
                                    break;
                                case 1:
                                    showBonusDialog(url, "", "", "COMMUNITY_BONUS");
                                    break;
                                case 2:
                                    showBonusDialog(url, "", "", "LUCKY_BONUS");
                                    break;

                            }

                        }

                    }
                }

            }

        } catch (Exception e) {

            logger.debug(e.getMessage());

        }

    }

    @ServiceAction
    void syncCommonConfig() {

        try {

            CommonConfig.Data data = appCommHttpHandler.getClientConfig();
            if (data != null) {

                // Stores server time minus device time in seconds, an offset that converts device
                // time to server time. For example, a server value of 1000100 and a device value
                // of 1000000 give 100.
                otherPref.edit().editServerTimestampIntervals().put(data.timestamp - Integer.parseInt(System.currentTimeMillis() / 1000 + "")).apply();
                if (data.tp_login != null) {
                    otherPref.getUseQQLogin().put(data.tp_login.allow_qq);
                    otherPref.getUseWBLogin().put(data.tp_login.allow_weibo);
                    otherPref.getUseWXLogin().put(data.tp_login.allow_wechat);
                }
                otherPref.getSupportQQ().put(data.support_qq);
                otherPref.getHideShare().put(data.hide_share);

                if (data.fresh_guide != null) {
                    otherPref.getEnableGuide().put(data.fresh_guide.enable);
                    otherPref.getGuideGoodsId().put(data.fresh_guide.goods_id);
                    otherPref.getRedirectUrl().put(data.fresh_guide.redirect_url);
                    // Subscribers learn the guide's enable state after the three guide preferences
                    // have been written.
                    ottoBus.post(new FreshGuideEvent(data.fresh_guide.enable));
                }

                if (data.system_maintenance != null) {
                    if (data.system_maintenance.enable) {
                        // When the app is already in maintenance, the action returns here, which
                        // also skips the bind code step below.
                        if (OkHttpHelper.inMaintenance) {
                            return;
                        }
                        String encodedUrl = URLEncoder.encode(data.system_maintenance.url, "UTF-8");
                        openLinkHelperLazy.get().openLink("airduobao://openweb?url=" + encodedUrl);
                        ottoBus.post(new SysMaintenanceEvent());

                    }
                }

                // The bind code is read from the first line of a file on external storage only
                // while the stored code is empty, so an existing code is never overwritten.
                if (TextUtils.isEmpty(otherPref.getBindCode().get())) {
                    String bindCodeFilePath = externalStorageHelper.getBindCodeFilePath();
                    if (!TextUtils.isEmpty(bindCodeFilePath)) {
                        otherPref.getBindCode().put(FileHelper.readFirstLine(bindCodeFilePath));
                    }
                }

            }

        } catch (Exception e) {

            logger.debug(e.getMessage());

        }

    }

    @ServiceAction
    void fetchRewardInfo() {

        RewardhandleHttpHandler$RewardInfoResponse response = rewardhandleHttpHandler.fetchRewardInfo();

        if (response != null && response.ret == 1 && response.list != null && response.list.length > 0) {

            RewardhandleHttpHandler$RewardItem rewardItem = response.list[0];

            Intent intent = PrizeDialogActivity_.createIntentBuilder(DBService.this).prizeName(rewardItem.goods_name).
                    uniquePeriod(rewardItem.unique_period).get();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }

    }

    @ServiceAction
    void reportRewardHandled() {

        rewardhandleHttpHandler.fetchRewardMarkAsRead();

    }

    @ServiceAction
    void syncPrefUserId() {

        otherPref.getH5Version().put(appCommHttpHandler.getH5Version());

    }

    @ServiceAction
    void loadSplashBg() {

        SplashBgHttpHandler$SplashBgResponse response = splashBgHttpHandler.fetchSplashBg();
        if (response == null || response.code != 1
                || response.data == null || TextUtils.isEmpty(response.data.ad_pic_url)) {

            otherPref.edit().editUseDefaultSplashBg().put(true).apply();
            otherPref.edit().editSplashBgUrl().put("").apply();
            otherPref.edit().editSplashLink().put("").apply();
            otherPref.edit().editSplashStartTime().put(-1).apply();
            otherPref.edit().editSplashEndTime().put(-1).apply();
            otherPref.edit().editSplashBgKey().put(-1).apply();

        } else {

            otherPref.edit().editUseDefaultSplashBg().put(false).apply();
            otherPref.edit().editSplashBgUrl().put(response.data.ad_pic_url).apply();
            otherPref.edit().editSplashLink().put(response.data.link).apply();
            otherPref.edit().editSplashStartTime().put(response.data.start_time).apply();
            otherPref.edit().editSplashEndTime().put(response.data.end_time).apply();
            otherPref.edit().editSplashBgKey().put(response.data.key).apply();
            if (response.data.splash_time < 1) {
                response.data.splash_time = 1;
            } else if (response.data.splash_time > 60) {
                response.data.splash_time = 60;
            }
            otherPref.edit().editSplashTime().put(response.data.splash_time).apply();

            // The picture is loaded synchronously on the worker thread with the splashBg options
            // and written to the image loader's disk cache under its URL. A failed load skips the
            // cache write, and a cache write error is only printed.
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(response.data.ad_pic_url, splashBgImageOptions);
            if (bitmap != null) {
                try {
                    ImageLoader.getInstance().getDiskCache().save(response.data.ad_pic_url, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @ServiceAction
    void reportStatistics() {
        // Device actions are uploaded before goods actions. Neither call is inside a try block.
        tdHttpHandler.uploadPendingDeviceActions();
        tdHttpHandler.uploadPendingGoodsActions();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, after super.onCreate and before any action runs, or every
        // @Inject field would still be null when an action uses it.
        MyApplicationLike.getInstance().getObjectGraph().inject(this);
    }

}
