/*
 * Searches goods by keyword with one GET that carries the keyword, the value of getBalanceText()
 * as user_id and the caller's fromType, and parses the reply into SearchResponse. Any exception
 * yields null.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.SearchResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import java.net.URLEncoder;

import javax.inject.Inject;

public class GoodsSearchHttpHandler {

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    @Inject
    AccountManagerHelper accountManagerHelper;

    //from type
    public static final int FROM_TYPE_0 = 0;
    public static final int FROM_TYPE_1 = 1;
    public static final int FROM_TYPE_2 = 2;

    public SearchResponse searchGoods(String keyword, int fromType) {
        SearchResponse response;
        try {
            // Only the keyword is URL-encoded, as UTF-8, so a keyword of "a b" becomes a+b. A null
            // keyword throws NullPointerException, which is caught below.
            String url = baseUrls.getGoodsSearchUrl() + "?keyword="+URLEncoder.encode(keyword, "UTF-8")+
                    "&user_id="+accountManagerHelper.getBalanceText()+"&from_type="+fromType;
            String json = httpHelper.get(url, 10000, -1l);
            response = Jsoner.getInstance().fromJson(json, SearchResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

}
