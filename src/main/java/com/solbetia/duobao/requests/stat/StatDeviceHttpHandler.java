/*
 * Sends this device's info to the server in one POST: uploadDeviceInfo builds a TDBaseInfo from
 * the injected Context, sets its aid to the stored user id, serializes it to JSON and posts it to
 * the phone-device URL. The Dagger inject adapter fills the four fields, and it must do so before
 * the call.
 */
package com.solbetia.duobao.requests.stat;

import android.content.Context;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.beans.td.TDBaseInfo;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class StatDeviceHttpHandler {

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    @Inject
    AccountManagerHelper accountManagerHelper;

    @Inject
    Context context;

    private static final Logger logger = Logger.getLogger(
            StatDeviceHttpHandler.class.getSimpleName());

    public void uploadDeviceInfo() {
        // An Exception thrown by any step, a null field included, is caught and dropped, so the
        // caller learns nothing of a failed upload.
        try {
            AccountPref_ prefs = accountManagerHelper.getPrefs();
            final TDBaseInfo baseInfo = new TDBaseInfo(context);
            baseInfo.aid = prefs.getUserId().get();
            final String url = baseUrls.getPhoneDeviceUrl();
            final String jsonData = baseInfo.toJson();
            logger.debug("post data:" + jsonData);
            String result = httpHelper.postJson(url, jsonData,
                    10000, -1L);
            logger.debug("post result:" + result);
        } catch (Exception e) {
        }
    }

}
