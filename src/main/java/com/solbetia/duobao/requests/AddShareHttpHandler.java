/*
 * Posts a share request for the signed-in user and turns the JSON reply into an AddShareResponse.
 * The URL, HTTP and account helpers must be injected before addShare is called.
 */
package com.solbetia.duobao.requests;

import android.text.TextUtils;
import android.util.Log;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.share.AddShareRequest;
import com.solbetia.duobao.beans.share.AddShareResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class AddShareHttpHandler {

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    @Inject
    AccountManagerHelper accountManagerHelper;

    public AddShareHttpHandler() {

    }

    public AddShareResponse addShare(AddShareRequest request) {
        try {
            AccountPref_ prefs = accountManagerHelper.getPrefs();
            // The stored user id replaces the [id] placeholder and the stored token is appended as
            // a query parameter. For example, user id 42 and token abc turn [id] into 42 and add
            // ?token=abc to the end.
            String url = baseUrls.getAddShareUrl().replace("[id]", Integer.toString(prefs.getUserId().get())) + "?token=" + prefs.getToken().get();
            String responseJson = httpHelper.postJson(url, request.toJson(), 10000, -1);
            // An empty or null reply skips parsing and falls through to null.
            if (!TextUtils.isEmpty(responseJson)) {
                return Jsoner.getInstance().fromJson(responseJson, AddShareResponse.class);
            }
        } catch (Exception e) {
            // Any exception, from the prefs, the request or the parsing, is logged under the class
            // tag, and the method then returns null.
            Log.e("AddShareHttpHandler", "addShare failed", e);
        }
        return null;
    }

}
