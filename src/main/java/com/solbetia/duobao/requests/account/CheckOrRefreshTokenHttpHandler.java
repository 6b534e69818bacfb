/*
 * Keeps the session tokens in AccountPref_ in step with the server. checkToken and refreshToken
 * each build the same Request from stored prefs and the device id, POST it through HttpHelper and
 * parse the reply. checkToken calls refreshToken when the server answers ret 0. Either method
 * posts TokenDisableEvent on the main-thread bus when the server rejects the token. Both return
 * early when accountManagerHelper.hasBalance() is false and drop every exception, so callers get
 * no return value and see results only through the prefs and the bus.
 */
package com.solbetia.duobao.requests.account;

import android.content.Context;
import android.text.TextUtils;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.OSHelper;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.login.LoginResponse;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.TokenDisableEvent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class CheckOrRefreshTokenHttpHandler {

    private Logger logger = Logger.getLogger("RefreshTokenHttpHandler");

    @Inject
    AccountManagerHelper accountManagerHelper;

    @Inject
    HttpHelper httpHelper;

    @Inject
    BaseUrls baseUrls;

    public void refreshToken(Context context) {

        // A false result ends the call before any prefs are read or any request is sent.
        if (!accountManagerHelper.hasBalance()) {
            return;
        }

        // Everything below sits inside one try whose catch ignores the exception, so a network,
        // parse or prefs failure leaves the stored tokens as they were.
        try {
            AccountPref_ prefs = accountManagerHelper.getPrefs();
            CheckOrRefreshTokenHttpHandler$Request request = new CheckOrRefreshTokenHttpHandler$Request(this);
            // The current token and refresh token are both sent, so the server can match the old
            // pair before issuing a new one.
            request.user_id = prefs.getUserId().get();
            request.from = "Android";
            request.unique_id = OSHelper.getUniqueId(context);
            request.token = prefs.getToken().get();
            request.refresh_token = prefs.getRefreshToken().get();

            // A null or empty reply skips the parse step and changes nothing.
            String response = httpHelper.postJson(baseUrls.getRefreshTokenUrl(), request.toJson(), 10000, -1L);
            if (!TextUtils.isEmpty(response)) {
                // The response carries the new tokens, so only its arrival is logged
                logger.debug("refresh token : response received");

                // The reply is read as a LoginResponse because it carries the same token,
                // refresh_token and expire fields as a login.
                LoginResponse loginResponse = Jsoner.getInstance().fromJson(response, LoginResponse.class);

                // A null parse result falls through silently, with no prefs write and no event.
                if (loginResponse != null) {
                    // Only ret 1 stores new tokens; any other value, including 0, is treated as a
                    // rejected session.
                    if (loginResponse.ret == 1) {
                        // The three puts are separate writes, so a failure partway leaves the new
                        // token stored beside the old refresh token or old expiry.
                        prefs.getToken().put(loginResponse.token);
                        prefs.getRefreshToken().put(loginResponse.refresh_token);
                        prefs.getExpire().put(loginResponse.expire);
                    } else {
                        // Listeners on the main-thread bus get a TokenDisableEvent with no
                        // payload; this method does not clear the stored tokens itself.
                        BusProvider.INSTANCE.getMainThreadBus().post(new TokenDisableEvent());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void checkToken(Context context) {

        if (!accountManagerHelper.hasBalance()) {
            return;
        }

        try {
            AccountPref_ prefs = accountManagerHelper.getPrefs();
            CheckOrRefreshTokenHttpHandler$Request request = new CheckOrRefreshTokenHttpHandler$Request(this);
            request.user_id = prefs.getUserId().get();
            request.from = "Android";
            request.unique_id = OSHelper.getUniqueId(context);
            request.token = prefs.getToken().get();
            request.refresh_token = prefs.getRefreshToken().get();

            // Same request body as refreshToken, but sent to the check URL; the reply is parsed as
            // the smaller TokenInfo.
            String response = httpHelper.postJson(baseUrls.getCheckTokenUrl(), request.toJson(), 10000, -1L);
            if (!TextUtils.isEmpty(response)) {
                logger.debug("check token : " + response);

                CheckOrRefreshTokenHttpHandler$TokenInfo tokenInfo = Jsoner.getInstance().fromJson(response, CheckOrRefreshTokenHttpHandler$TokenInfo.class);

                if (tokenInfo != null) {
                    // ret 0 triggers a nested refreshToken on the same thread, which repeats the
                    // hasBalance check and sends a second request. ret -1 posts TokenDisableEvent.
                    // Any other ret, for example 1, changes nothing.
                    if (tokenInfo.ret == 0) {
                        logger.info("check token expire, ret: 0 - user_id: " + request.user_id);
                        refreshToken(context);
                    } else if (tokenInfo.ret == -1) {
                        logger.info("check token invaild, ret: -1 user_id: " + request.user_id);
                        BusProvider.INSTANCE.getMainThreadBus().post(new TokenDisableEvent());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}
