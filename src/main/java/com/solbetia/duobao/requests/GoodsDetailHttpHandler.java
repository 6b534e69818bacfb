/*
 * Fetches the detail of one goods item in one period with a single GET and parses it into
 * GoodsDetailResponse, returning null on any exception.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.goods.GoodsDetailResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class GoodsDetailHttpHandler {

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    public GoodsDetailResponse fetchGoodsDetail(int goodsId, int goodsPeriod) {
        GoodsDetailResponse response;

        try {
            // The id is appended straight after the base value, so goodsId 7 and goodsPeriod 3
            // give the base followed by 7/?goods_period=3.
            String url = baseUrls.getGoodsDetailUrl() + goodsId + "/?goods_period=" + goodsPeriod;
            String json = httpHelper.get(url,
                    10000, -1L);
            response = Jsoner.getInstance().fromJson(json, GoodsDetailResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
