/*
 * Four login calls that share one shape: post the request's JSON to a login URL from BaseUrls and
 * parse the reply into LoginResponse. Each returns null when the reply is empty or when any
 * exception is thrown. The platform constant holds the same value the token handler sends in its
 * from field.
 */
package com.solbetia.duobao.requests.account;

import android.text.TextUtils;

import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.login.LoginRequest;
import com.solbetia.duobao.beans.login.LoginResponse;
import com.solbetia.duobao.beans.login.ThirdLoginRequest;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class LoginHttpHandler {

    public static final String platform = "Android";

    @Inject
    HttpHelper httpHelper;

    @Inject
    BaseUrls baseUrls;

    /**
     * Uses the mobile-password URL; loginWithMobile and loginWithEmail take the same LoginRequest
     * type, so the URL is the only difference among the three.
     */
    public LoginResponse loginWithPassword(LoginRequest request) {
        try {
            String response = httpHelper.postJson(baseUrls.getMobileLoginPasswordUrl(), request.toJson(), 10000, -1L);

            if (!TextUtils.isEmpty(response)) {
                return Jsoner.getInstance().fromJson(response, LoginResponse.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The only variant that takes a ThirdLoginRequest, posted to the third-party login URL.
     */
    public LoginResponse loginWithThirdParty(ThirdLoginRequest request) {
        try {
            String response = httpHelper.postJson(baseUrls.getThirdLoginUrl(), request.toJson(), 10000, -1L);

            if (!TextUtils.isEmpty(response)) {
                return Jsoner.getInstance().fromJson(response, LoginResponse.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public LoginResponse loginWithMobile(LoginRequest request) {
        try {
            // Same LoginRequest as loginWithPassword, but sent to the mobile login URL.
            String response = httpHelper.postJson(baseUrls.getMobileLoginUrl(), request.toJson(), 10000, -1L);

            if (!TextUtils.isEmpty(response)) {
                return Jsoner.getInstance().fromJson(response, LoginResponse.class);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public LoginResponse loginWithEmail(LoginRequest request) {
        try {
            // Same LoginRequest again, sent to the email login URL.
            String response = httpHelper.postJson(baseUrls.getEmailLoginUrl(), request.toJson(), 10000, -1L);

            if (!TextUtils.isEmpty(response)) {
                return Jsoner.getInstance().fromJson(response, LoginResponse.class);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
