/*
 * Fetches a single long value from the feedback endpoint for the signed-in user, and returns 0
 * whenever the request cannot produce a usable answer.
 */
package com.solbetia.duobao.requests;

import android.text.TextUtils;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class UIFeedbackHttpHandler {

    @Inject
    BaseUrls baseUrls;
    @Inject
    HttpHelper httpHelper;
    @Inject
    AccountManagerHelper accountManagerHelper;

    /**
     * Returns 0 for an empty body, an unparsable or null reply, a ret other than 1, or any
     * exception thrown along the way.
     */
    public long fetchFeedbackTime() {
        long msg = 0;
        try {
            AccountPref_ accountPref = accountManagerHelper.getPrefs();
            // The "[id]" placeholder is replaced by the user id, so user 42 puts "42" there, and
            // then "?token=" and the stored token are appended.
            String url = baseUrls.getUIFeedbackUrl().replace("[id]", Integer.toString(accountPref.getUserId().get()))
                    + "?token=" + accountPref.getToken().get();
            String json = httpHelper.get(url, 10000, -1L);
            if (!TextUtils.isEmpty(json)) {
                UIFeedbackHttpHandler$Response response = Jsoner.getInstance().fromJson(json, UIFeedbackHttpHandler$Response.class);
                if (response != null && response.ret == 1) {
                    msg = response.t;
                }
            }
        } catch (Exception e) {
        }
        return msg;
    }
}
