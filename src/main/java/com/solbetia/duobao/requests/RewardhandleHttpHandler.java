/*
 * Fetches a user's unread rewards and marks them as read. Each method builds a URL from BaseUrls
 * plus the saved token and user id, calls HttpHelper.get and parses the JSON with Jsoner. Both
 * methods return null instead of throwing: when hasBalance() is false no request is made, and any
 * exception is printed and swallowed.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class RewardhandleHttpHandler {
    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    @Inject
    AccountManagerHelper accountManagerHelper;

    public RewardhandleHttpHandler$RewardInfoResponse fetchRewardInfo() {
        RewardhandleHttpHandler$RewardInfoResponse result = null;
        try {
            if (accountManagerHelper.hasBalance()) {
                // The token query is appended before the [USER_ID] substitution. With a base of
                // .../users/[USER_ID]/unread and id 42, the URL becomes
                // .../users/42/unread/?token=T.
                String url = baseUrls.getRewardUnReadUrl() + "/?token=" + accountManagerHelper.getPrefs().getToken().get();
                url = url.replace("[USER_ID]", accountManagerHelper.getPrefs().getUserId().get() + "");
                String json = httpHelper.get(url, 1000 * 15, 1000 * 10);
                Jsoner jsoner = Jsoner.getInstance();
                result = jsoner.fromJson(json, RewardhandleHttpHandler$RewardInfoResponse.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public RewardhandleHttpHandler$RewardMarkResponse fetchRewardMarkAsRead() {
        RewardhandleHttpHandler$RewardMarkResponse result = null;
        try {
            if (accountManagerHelper.hasBalance()) {
                String url = baseUrls.getRewardMarkAsReadUrl() + "/?token=" + accountManagerHelper.getPrefs().getToken().get();
                url = url.replace("[USER_ID]", accountManagerHelper.getPrefs().getUserId().get() + "");
                // Unlike fetchRewardInfo, this passes 10000 and -1 as the last two arguments.
                String json = httpHelper.get(url, 1000 * 10, -1);
                Jsoner jsoner = Jsoner.getInstance();
                result = jsoner.fromJson(json, RewardhandleHttpHandler$RewardMarkResponse.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
