/*
 * Builds the Intents that DBService_ handles, as a fluent chain where each call returns this
 * builder. Action methods set the intent action to a string that DBService_.onHandleIntent
 * compares against its constants, then chain the setters for that action's extras. The extra
 * setters store values under the keys the service reads back. Both sets of strings must stay
 * identical to those in DBService_, or the service ignores the intent or reads default values.
 */
package com.solbetia.duobao.service;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public class DBService_$IntentBuilder_
    extends ServiceIntentBuilder<DBService_$IntentBuilder_>
{

    public DBService_$IntentBuilder_(Context context) {
        super(context, DBService_.class);
    }

    public DBService_$IntentBuilder_ downloadHotfixPatch() {
        return action("actionDownloadHotfixPatch");
    }

    /**
     * Stored as an int; the service reads it with getInt, so a missing key arrives as 0.
     */
    public DBService_$IntentBuilder_ index(int index) {
        return super.extra("index", index);
    }

    public DBService_$IntentBuilder_ checkPopupDialog(long delayTime) {
        return action("actionCheckPopupDialog").delayTime(delayTime);
    }

    public DBService_$IntentBuilder_ downloadImage(String url) {
        return action("actionDownloadImage").url(url);
    }

    /**
     * Example: getLogisticsInfo("c", "l", 2) sets action actionGetLogisticsInfo plus extras
     * url_query_company="c", url_query_logistics="l" and index=2, exactly the set the service
     * unpacks before calling fetchLogisticsInfo.
     */
    public DBService_$IntentBuilder_ getLogisticsInfo(String urlQueryCompany, String urlQueryLogistics, int index) {
        return action("actionGetLogisticsInfo").urlQueryCompany(urlQueryCompany).urlQueryLogistics(urlQueryLogistics).index(index);
    }

    public DBService_$IntentBuilder_ uiFeedback(boolean update) {
        return action("actionGetUIFeedback").update(update);
    }

    public DBService_$IntentBuilder_ appUpdate() {
        return action("actionAppUpdate");
    }

    /**
     * Stored as a long to match the service's getLong read; an int argument is widened to long by
     * Java.
     */
    public DBService_$IntentBuilder_ delayTime(long delayTime) {
        return super.extra("delayTime", delayTime);
    }

    public DBService_$IntentBuilder_ url(String url) {
        return super.extra("url", url);
    }

    public DBService_$IntentBuilder_ update(boolean update) {
        return super.extra("update", update);
    }

    public DBService_$IntentBuilder_ appConfig() {
        return action("actionGetAppConfig");
    }

    public DBService_$IntentBuilder_ urlQueryCompany(String urlQueryCompany) {
        return super.extra("url_query_company", urlQueryCompany);
    }

    public DBService_$IntentBuilder_ appStartOrClose(boolean start) {
        return action("actionAppStartOrClose").start(start);
    }

    public DBService_$IntentBuilder_ rewardInfoMarkAsRead() {
        return action("actionRewardInfoMarkAsRead");
    }

    public DBService_$IntentBuilder_ urlQueryLogistics(String urlQueryLogistics) {
        return super.extra("url_query_logistics", urlQueryLogistics);
    }

    public DBService_$IntentBuilder_ start(boolean start) {
        return super.extra("start", start);
    }

    public DBService_$IntentBuilder_ splashBg() {
        return action("actionGetSplashBg");
    }

    public DBService_$IntentBuilder_ onPushMsg(String msg) {
        return action("actionOnPushMsg").msg(msg);
    }

    public DBService_$IntentBuilder_ uiModule() {
        return action("actionGetUiModule");
    }

    public DBService_$IntentBuilder_ msg(String msg) {
        return super.extra("msg", msg);
    }

    public DBService_$IntentBuilder_ tdSend() {
        return action("actionTDSend");
    }

    public DBService_$IntentBuilder_ handleNotificationClick(String msg) {
        return action("actionHandleNotificationClick").msg(msg);
    }

    public DBService_$IntentBuilder_ rewardInfoGetUnread() {
        return action("actionRewardInfoGetUnread");
    }

    /**
     * The service dispatches this action to syncPrefUserId.
     */
    public DBService_$IntentBuilder_ h5Version() {
        return action("actionGetH5Version");
    }

}
