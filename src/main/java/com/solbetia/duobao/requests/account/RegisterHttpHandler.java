/*
 * Registration calls for mobile and email. Each posts the request's JSON to its own BaseUrls
 * endpoint and parses the reply. Each returns null on an empty reply or any exception.
 */
package com.solbetia.duobao.requests.account;

import android.text.TextUtils;

import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.login.LoginResponse;
import com.solbetia.duobao.beans.login.RegisterEmailRequest;
import com.solbetia.duobao.beans.login.RegisterEmailResponse;
import com.solbetia.duobao.beans.login.RegisterRequest;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class RegisterHttpHandler {

    public static final String platform = "Android";

    @Inject
    HttpHelper httpHelper;

    @Inject
    BaseUrls baseUrls;

    /**
     * The mobile reply is parsed into LoginResponse, the same type the login calls return, unlike
     * the email variant.
     */
    public LoginResponse registerWithMobile(RegisterRequest request) {
        try {
            String response = httpHelper.postJson(baseUrls.getMobileRegisterUrl(), request.toJson(), 10000, -1L);

            if (!TextUtils.isEmpty(response)) {
                return Jsoner.getInstance().fromJson(response, LoginResponse.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public RegisterEmailResponse registerWithEmail(RegisterEmailRequest request) {
        try {
            // The email variant takes its own request type and parses into RegisterEmailResponse,
            // not LoginResponse.
            String response = httpHelper.postJson(baseUrls.getEmailRegisterUrl(), request.toJson(), 10000, -1L);

            if (!TextUtils.isEmpty(response)) {
                return Jsoner.getInstance().fromJson(response, RegisterEmailResponse.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

}
