/*
 * Requests the signed-in user's bonus information of a given type and parses the reply into
 * BonusInfo.
 */
package com.solbetia.duobao.requests;

import android.text.TextUtils;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.bonus.BonusInfo;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class BonusHttpHandler {

    /**
     * Type value callers can pass to getBonus.
     */
    public static final int DEFAULT_TYPE = 1;

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    @Inject
    AccountManagerHelper accountManagerHelper;

    public BonusHttpHandler() {

    }

    public BonusInfo getBonus(int type) {
        try {
            AccountPref_ prefs = accountManagerHelper.getPrefs();
            // The user id fills the [id] placeholder, then the token and type are appended. For
            // example, type 1 adds &type=1 after the token.
            String url = baseUrls.getCouponUrl().replace("[id]", Integer.toString(prefs.getUserId().get())) + "?token=" + prefs.getToken().get() + "&type=" + type;
            String responseJson = httpHelper.get(url, 10000, -1);
            if (!TextUtils.isEmpty(responseJson)) {
                return Jsoner.getInstance().fromJson(responseJson, BonusInfo.class);
            }
        } catch (Exception e) {
        }
        // Empty replies and any exception, which is dropped without logging, both give null.
        return null;
    }

}
