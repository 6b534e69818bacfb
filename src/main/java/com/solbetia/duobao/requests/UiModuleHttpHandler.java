/*
 * Fetches the UI module data and returns it only when the reply's code is 1.
 */
package com.solbetia.duobao.requests;

import android.text.TextUtils;

import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class UiModuleHttpHandler {

    @Inject
    BaseUrls baseUrls;
    @Inject
    HttpHelper httpHelper;

    /**
     * Returns null for an empty body, a null parse result, a code other than 1, or any exception.
     * No URL parameters or account data are added to the request.
     */
    public UiModuleHttpHandler$Data fetchUiModule() {
        UiModuleHttpHandler$Data msg = null;
        try {
            String json = httpHelper.get(baseUrls.getUiModuleUrl(), 10000, -1L);
            if (!TextUtils.isEmpty(json)) {
                UiModuleHttpHandler$Response response = Jsoner.getInstance().fromJson(json, UiModuleHttpHandler$Response.class);
                if (response != null && response.code == 1) {
                    msg = response.t;
                }
            }
        } catch (Exception e) {
        }
        return msg;
    }
}
