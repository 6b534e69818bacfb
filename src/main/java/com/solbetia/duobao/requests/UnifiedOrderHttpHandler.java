/*
 * Posts an order request as JSON to the betting-order URL for the signed-in user and parses the
 * reply into an OrderResponse.
 */
package com.solbetia.duobao.requests;

import android.text.TextUtils;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.order.OrderRequest;
import com.solbetia.duobao.beans.order.OrderResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class UnifiedOrderHttpHandler {

    @Inject
    BaseUrls baseUrls;
    @Inject
    HttpHelper httpHelper;
    @Inject
    AccountManagerHelper accountManagerHelper;

    public OrderResponse placeOrder(OrderRequest request) {
        try {
            // A null request, or one with no orders, returns null without any network call.
            if (request == null || request.orders.size() == 0) return null;
            String payload = request.toJson();
            AccountPref_ accountPref = accountManagerHelper.getPrefs();
            // "[id]" is replaced by the user id, and then "?token=" and the stored token are
            // appended.
            String url = baseUrls.getBettingOrderUrl().replace("[id]", Integer.toString(accountPref.getUserId().get()))
                    + "?token=" + accountPref.getToken().get();
            String json = httpHelper.postJson(url, payload, 10000, -1L);
            // An empty body, or any exception from the preferences, the network or parsing, ends
            // at the final return null.
            if (!TextUtils.isEmpty(json))
                return Jsoner.getInstance().fromJson(json, OrderResponse.class);
        } catch (Exception e) {
        }
        return null;
    }
}
