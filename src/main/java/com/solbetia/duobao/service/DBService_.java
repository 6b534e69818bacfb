/*
 * Extends DBService with the setup and intent dispatch it relies on: onCreate creates the two
 * preference objects before the parent's onCreate runs, and onHandleIntent maps each action string
 * to one DBService method, first unpacking any extras that method needs. Intents are built through
 * intent(), whose builder writes the same action and key strings declared here. Actions are
 * matched in a fixed else-if chain, and an action that matches nothing, a null one included, is
 * ignored.
 */
package com.solbetia.duobao.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;

public final class DBService_
    extends DBService
{

    /**
     * Extra keys. Each must equal the key the intent builder writes, because a mismatch yields
     * null, 0 or false from the Bundle instead of an error.
     */
    public final static String URL = "url";
    public final static String MSG = "msg";
    public final static String START = "start";
    public final static String URL_QUERY_COMPANY = "url_query_company";
    public final static String URL_QUERY_LOGISTICS = "url_query_logistics";
    public final static String DELAY_TIME = "delayTime";
    public final static String UPDATE = "update";
    public final static String INDEX = "index";

    /**
     * Action strings compared in onHandleIntent; they are the same literals the intent builder
     * passes to action().
     */
    public static final String ACTION_DOWNLOAD_HOTFIX_PATCH = "actionDownloadHotfixPatch";

    public static final String ACTION_APP_UPDATE = "actionAppUpdate";

    public static final String ACTION_GET_APP_CONFIG = "actionGetAppConfig";

    public static final String ACTION_DOWNLOAD_IMAGE = "actionDownloadImage";

    public static final String ACTION_GET_LOGISTICS_INFO = "actionGetLogisticsInfo";

    public static final String ACTION_ON_PUSH_MSG = "actionOnPushMsg";

    public static final String ACTION_REWARD_INFO_MARK_AS_READ = "actionRewardInfoMarkAsRead";

    public static final String ACTION_GET_SPLASH_BG = "actionGetSplashBg";

    public static final String ACTION_GET_UI_MODULE = "actionGetUiModule";

    public static final String ACTION_TD_SEND = "actionTDSend";

    public static final String ACTION_REWARD_INFO_GET_UNREAD = "actionRewardInfoGetUnread";

    public static final String ACTION_GET_UI_FEEDBACK = "actionGetUIFeedback";

    public static final String ACTION_GET_H5_VERSION = "actionGetH5Version";

    public static final String ACTION_CHECK_POPUP_DIALOG = "actionCheckPopupDialog";

    public static final String ACTION_HANDLE_NOTIFICATION_CLICK = "actionHandleNotificationClick";

    public static final String ACTION_APP_START_OR_CLOSE = "actionAppStartOrClose";

    public static DBService_$IntentBuilder_ intent(Context context) {
        return new DBService_$IntentBuilder_(context);
    }

    @Override
    public void onCreate() {
        // Prefs are created first so that otherPref and accountPref are already set if
        // DBService.onCreate or anything it starts uses them.
        initPrefs();
        super.onCreate();
    }

    private void initPrefs() {
        otherPref = new OtherPref_(this);
        accountPref = new AccountPref_(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The parent handler runs before dispatch, for every intent whatever its action.
        super.onHandleIntent(intent);
        // Each comparison calls equals on the constant, so a null action matches nothing instead
        // of throwing.
        final String action = intent.getAction();
        if (ACTION_DOWNLOAD_HOTFIX_PATCH.equals(action)) {
            applyTinkerPatch();
        } else
        if (ACTION_APP_UPDATE.equals(action)) {
            checkAppUpdate();
        } else
        if (ACTION_GET_APP_CONFIG.equals(action)) {
            syncCommonConfig();
        } else
        if (ACTION_DOWNLOAD_IMAGE.equals(action)) {
            final Bundle extras_ = intent.getExtras();
            // When an action that needs extras arrives without any, getExtras returns null and the
            // action is skipped silently. The return only ends the method early, which the end of
            // the chain would do anyway.
            if (extras_!= null) {
                final String url = extras_.getString("url");
                saveImageToGallery(url);
                return;
            }
        } else
        if (ACTION_GET_LOGISTICS_INFO.equals(action)) {
            final Bundle extras_ = intent.getExtras();
            if (extras_!= null) {
                final String urlQueryCompany = extras_.getString("url_query_company");
                final String urlQueryLogistics = extras_.getString("url_query_logistics");
                // A missing index key reads as 0 rather than failing.
                final int index = extras_.getInt("index");
                fetchLogisticsInfo(urlQueryCompany, urlQueryLogistics, index);
                return;
            }
        } else
        if (ACTION_ON_PUSH_MSG.equals(action)) {
            final Bundle extras_ = intent.getExtras();
            if (extras_!= null) {
                final String msg = extras_.getString("msg");
                handlePushMsg(msg);
                return;
            }
        } else
        if (ACTION_REWARD_INFO_MARK_AS_READ.equals(action)) {
            reportRewardHandled();
        } else
        if (ACTION_GET_SPLASH_BG.equals(action)) {
            loadSplashBg();
        } else
        if (ACTION_GET_UI_MODULE.equals(action)) {
            updateUiModules();
        } else
        if (ACTION_TD_SEND.equals(action)) {
            reportStatistics();
        } else
        if (ACTION_REWARD_INFO_GET_UNREAD.equals(action)) {
            fetchRewardInfo();
        } else
        if (ACTION_GET_UI_FEEDBACK.equals(action)) {
            final Bundle extras_ = intent.getExtras();
            if (extras_!= null) {
                // A missing update key reads as false, so the call goes ahead as
                // saveAccountStamps(false).
                final boolean update = extras_.getBoolean("update");
                saveAccountStamps(update);
                return;
            }
        } else
        if (ACTION_GET_H5_VERSION.equals(action)) {
            // The H5-version action is routed to syncPrefUserId.
            syncPrefUserId();
        } else
        if (ACTION_CHECK_POPUP_DIALOG.equals(action)) {
            final Bundle extras_ = intent.getExtras();
            if (extras_!= null) {
                // An intent that has extras but no delayTime key calls showPopupDialog(0).
                final long delayTime = extras_.getLong("delayTime");
                showPopupDialog(delayTime);
                return;
            }
        } else
        if (ACTION_HANDLE_NOTIFICATION_CLICK.equals(action)) {
            final Bundle extras_ = intent.getExtras();
            if (extras_!= null) {
                final String msg = extras_.getString("msg");
                handleNotificationMsg(msg);
                return;
            }
        } else
        if (ACTION_APP_START_OR_CLOSE.equals(action)) {
            final Bundle extras_ = intent.getExtras();
            if (extras_!= null) {
                final boolean start = extras_.getBoolean("start");
                appStartOrClose(start);
                return;
            }
        }
    }

}
