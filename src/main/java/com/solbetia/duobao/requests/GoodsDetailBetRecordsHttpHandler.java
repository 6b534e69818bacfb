/*
 * Fetches one page of records for a goods item and period by building a GET URL from a Request
 * object. The reply is parsed into GoodsDetailBetRecordsResponse, and any exception yields null.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsonable;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.goods.GoodsDetailBetRecordsResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class GoodsDetailBetRecordsHttpHandler {

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    public GoodsDetailBetRecordsResponse fetchBetRecords(Request request) {
        GoodsDetailBetRecordsResponse response;
        try {
            // With defaults, goods_id 5 and goods_period 2 give the base with [GOODS_ID] replaced
            // by 5, followed by ?goods_period=2&page_size=20&page_num=1&t=0&count=0. A null
            // request throws NullPointerException, which is caught below.
            String url = baseUrls.getGoodsDetailBetRecordsUrl()
                    .replace("[GOODS_ID]", request.goods_id + "")
                    + "?goods_period=" + request.goods_period
                    + "&page_size=" + request.page_size
                    + "&page_num=" + request.page_num
                    + "&t=" + request.t
                    + "&count=" + request.count;
            String json = httpHelper.get(url, 10000, -1L);
            response = Jsoner.getInstance().fromJson(json, GoodsDetailBetRecordsResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    /**
     * The defaults ask for page 1 with 20 entries and leave t and count at 0. goods_id and
     * goods_period start at 0 and have to be set by the caller.
     */
    public static class Request extends Jsonable {
        public int goods_id;
        public int goods_period;
        public int page_size = 20;
        public int page_num = 1;
        public long t = 0;
        public int count = 0;
    }

}
