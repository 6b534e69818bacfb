/*
 * Reads, submits and clears the signed-in user's virtual address on the server. Each of the three
 * methods builds its URL the same way: it replaces "[id]" in a BaseUrls template with the stored
 * user id and appends the stored token. It then calls HttpHelper and parses a non-empty reply with
 * Jsoner. Submitting posts the request bean as JSON, while fetching and clearing use GET. All
 * three return null when the reply is empty or anything throws.
 */
package com.solbetia.duobao.requests;

import android.text.TextUtils;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.address.VirtualAddressRequest;
import com.solbetia.duobao.beans.address.VirtualAddressResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class VirtualAddressListHttpHandler {

    public static final int OPTION_2 = 2;
    public static final int OPTION_4 = 4;
    public static final int OPTION_6 = 6;

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    @Inject
    AccountManagerHelper accountManagerHelper;

    public VirtualAddressListHttpHandler() {
    }

    /**
     * Posts to the same URL that fetchVirtualAddress reads with GET; only the HTTP method tells
     * the two requests apart.
     */
    public BaseResponse submitVirtualAddress(VirtualAddressRequest requestBean) {
        BaseResponse baseResponse = null;
        try {
            final AccountPref_ account = accountManagerHelper.getPrefs();
            // The account prefs are read on each call, so a change of user or token takes effect
            // on the next request.
            String url = baseUrls.getVirtualAddressUrl().replace("[id]", Integer.toString(account.getUserId().get())) + "?token=" + account.getToken().get();
            String requestBeanJsonStr = requestBean.toJson();
            String responseJsonStr = httpHelper.postJson(url, requestBeanJsonStr, 10 * 1000, -1l);
            if (!TextUtils.isEmpty(responseJsonStr)) {
                baseResponse = Jsoner.getInstance().fromJson(responseJsonStr, BaseResponse.class);
            }
        } catch (Exception e) {
            baseResponse = null;
        }
        return baseResponse;
    }

    /**
     * Returns the parsed VirtualAddressResponse, or null if the reply was empty or the request or
     * parse threw.
     */
    public VirtualAddressResponse fetchVirtualAddress() {
        VirtualAddressResponse virtualAddressResponse = null;
        try {
            final AccountPref_ account = accountManagerHelper.getPrefs();
            String url = baseUrls.getVirtualAddressUrl().replace("[id]", Integer.toString(account.getUserId().get())) + "?token=" + account.getToken().get();
            String responseJsonStr = httpHelper.get(url, 10 * 1000, -1l);
            if (!TextUtils.isEmpty(responseJsonStr)) {
                virtualAddressResponse = Jsoner.getInstance().fromJson(responseJsonStr, VirtualAddressResponse.class);
            }
        } catch (Exception e) {
            virtualAddressResponse = null;
        }
        return virtualAddressResponse;
    }

    public BaseResponse clearVirtualAddress() {
        BaseResponse baseResponse = null;
        try {
            final AccountPref_ account = accountManagerHelper.getPrefs();
            // Clearing uses its own URL with a GET request, and the reply is parsed only as a
            // plain BaseResponse.
            String url = baseUrls.getVirtualAddressClearUrl().replace("[id]", Integer.toString(account.getUserId().get())) + "?token=" + account.getToken().get();
            String responseJsonStr = httpHelper.get(url, 10 * 1000, -1l);
            if (!TextUtils.isEmpty(responseJsonStr)) {
                baseResponse = Jsoner.getInstance().fromJson(responseJsonStr, BaseResponse.class);
            }
        } catch (Exception e) {
            baseResponse = null;
        }
        return baseResponse;
    }

}
