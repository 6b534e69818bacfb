/*
 * Two email-verification calls, one to send a code and one to check it. Each posts the request's
 * JSON and parses the reply into BaseResponse. Each returns null on an empty reply or on any
 * exception.
 */
package com.solbetia.duobao.requests.account;

import android.text.TextUtils;

import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.login.EmailValidateRequest;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class EmailResetHttpHandler {

    @Inject
    HttpHelper httpHelper;

    @Inject
    BaseUrls baseUrls;

    public BaseResponse sendValidateEmail(EmailValidateRequest request) {
        try {
            // Any exception from toJson, the POST or parsing lands in the empty catch and ends at
            // return null.
            String response = httpHelper.postJson(baseUrls.getSendEmailValidateUrl(), request.toJson(), 10000, -1L);

            if (!TextUtils.isEmpty(response)) {
                return Jsoner.getInstance().fromJson(response, BaseResponse.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public BaseResponse checkEmailCode(EmailValidateRequest request) {
        try {
            // Same pattern as sendValidateEmail, with the same request type sent to the check URL.
            String response = httpHelper.postJson(baseUrls.getCheckEmailCodeUrl(), request.toJson(), 10000, -1L);

            if (!TextUtils.isEmpty(response)) {
                return Jsoner.getInstance().fromJson(response, BaseResponse.class);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
