/*
 * Requests the startup picture entry from the client-config endpoint and parses the reply into a
 * SplashBgResponse. Any exception is printed and turns into a null result.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class SplashBgHttpHandler {
    @Inject
    HttpHelper httpHelper;

    @Inject
    BaseUrls baseUrls;

    public SplashBgHttpHandler$SplashBgResponse fetchSplashBg() {
        SplashBgHttpHandler$SplashBgResponse result = null;
        try {
            String url = baseUrls.getClientConfigUrl() + "?key=startup_pic";
            // The reply goes straight to Jsoner without an emptiness check, unlike the address
            // calls.
            String json = httpHelper.get(url, 1000 * 10, -1);
            Jsoner jsoner = Jsoner.getInstance();
            result = jsoner.fromJson(json, SplashBgHttpHandler$SplashBgResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
