/*
 * Fetches a page of the goods list. buildListUrl turns a GoodsRequest into a query string, and
 * fetchGoods sends it as a GET and parses the reply into GoodsResponse, returning null on any
 * exception.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.goods.GoodsRequest;
import com.solbetia.duobao.beans.goods.GoodsResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class GoodsHttpHandler {

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    /**
     * Values are appended as-is in a fixed order. For example, category 3, sort_type 1, page_size
     * 20, page_num 2, t 0 and count 0 give
     * base?category=3&sort_type=1&page_size=20&page_num=2&t=0&count=0.
     */
    private String buildListUrl(GoodsRequest request) {
        StringBuilder builder = new StringBuilder(baseUrls.getGoodsListUrl() + "?");
        builder.append("category=").append(request.category);
        builder.append("&sort_type=").append(request.sort_type);
        builder.append("&page_size=").append(request.page_size);
        builder.append("&page_num=").append(request.page_num);
        builder.append("&t=").append(request.t);
        builder.append("&count=").append(request.count);
        return builder.toString();
    }

    /**
     * A null request throws NullPointerException inside buildListUrl, which runs within the try,
     * so it also ends in null.
     */
    public GoodsResponse fetchGoods(GoodsRequest request) {
        GoodsResponse response;
        try {
            String url = buildListUrl(request);
            String json = httpHelper.get(url,
                    10000, -1L);
            response = Jsoner.getInstance().fromJson(json, GoodsResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
