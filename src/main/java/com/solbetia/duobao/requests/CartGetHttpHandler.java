/*
 * Posts a cart query as JSON to the cart list URL and parses the reply into a CartGetResponse.
 */
package com.solbetia.duobao.requests;

import android.text.TextUtils;

import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.cart.CartGetRequest;
import com.solbetia.duobao.beans.cart.CartGetResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class CartGetHttpHandler {

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    public CartGetHttpHandler() {

    }

    public CartGetResponse getCartList(CartGetRequest request) {
        try {
            // The request's own toJson output is the body. Unlike the share and bonus calls, no
            // user id or token is added to the URL.
            String productJson = request.toJson();
            String responseJson = httpHelper.postJson(baseUrls.getCartListUrl(), productJson, 10000, -1);
            if (!TextUtils.isEmpty(responseJson)) {
                return Jsoner.getInstance().fromJson(responseJson, CartGetResponse.class);
            }
        } catch (Exception e) {
        }
        // An empty reply, or any exception (swallowed silently), gives null.
        return null;
    }

}
