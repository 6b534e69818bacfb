/*
 * Fetches the bet codes a user holds for one period of one goods item, returning null if anything
 * throws.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.user.UserBetCodeResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class UserBetCodeHttpHandler {

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    public UserBetCodeHttpHandler() {
    }

    public UserBetCodeResponse fetchSinglePeriodBetCode(int userId, int goodsId, int goodsPeriod) {
        try {
            // For example, user 7, goods 15 and period 3 turn "…/[USER_ID]/…" into
            // "…/7/…?goods_id=15&goods_period=3".
            String url = baseUrls.getUserSinglePeriodBetCodeUrl().replace("[USER_ID]", userId + "") + "?goods_id=" + goodsId + "&goods_period=" + goodsPeriod;
            String responseJson = httpHelper.get(url, 10 * 1000, -1l);
            // Unlike the other handlers, this one does not check for an empty reply; a failed
            // parse lands in the catch and gives null.
            return Jsoner.getInstance().fromJson(responseJson, UserBetCodeResponse.class);
        } catch (Exception e) {
        }
        return null;
    }
}
