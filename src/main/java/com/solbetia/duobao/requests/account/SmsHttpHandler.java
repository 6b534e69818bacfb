/*
 * Sends an SMS code and checks a code the user entered. Both post the request's JSON to a BaseUrls
 * endpoint and parse the reply into BaseResponse. Both return null when the reply is empty or any
 * exception is thrown.
 */
package com.solbetia.duobao.requests.account;

import android.text.TextUtils;

import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.login.SmsCheckRequest;
import com.solbetia.duobao.beans.login.SmsRequest;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class SmsHttpHandler {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;

    @Inject
    HttpHelper httpHelper;

    @Inject
    BaseUrls baseUrls;

    public BaseResponse checkSmsCode(SmsCheckRequest request) {
        try {
            // The check uses SmsCheckRequest and the check URL; any failure in toJson, the POST or
            // parsing ends at return null.
            String response = httpHelper.postJson(baseUrls.getSmsCheckUrl(), request.toJson(), 10000, -1L);

            if (!TextUtils.isEmpty(response)) {
                return Jsoner.getInstance().fromJson(response, BaseResponse.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public BaseResponse sendSms(SmsRequest request) {
        try {
            // Sending uses SmsRequest and the send URL, with the same null-on-empty-or-failure
            // rule as checkSmsCode.
            String response = httpHelper.postJson(baseUrls.getSmsUrl(), request.toJson(), 10000, -1L);

            if (!TextUtils.isEmpty(response)) {
                return Jsoner.getInstance().fromJson(response, BaseResponse.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

}
