/*
 * Fetches a page of recently announced goods. It builds a paged query URL from a Request and
 * parses the JSON reply into a GoodsLatestAnnouncedResponse.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsonable;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.goods.GoodsLatestAnnouncedResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class LatestAnnouncedHttpHandler
{
    /**
     * The defaults request the first page of 30 items, with last_time and count both at 0.
     */
    public static class Request extends Jsonable
    {
        public int   page_size = 30;
        public int   page_num = 1;
        public long   last_time = 0;
        public int      count = 0;
    }


    @Inject
    BaseUrls        baseUrls;

    @Inject
    HttpHelper      httpHelper;

    public LatestAnnouncedHttpHandler()
    {
    }
    
    /**
     * A null request, a network error or a parse error is caught, printed and turned into a null
     * return.
     */
    public GoodsLatestAnnouncedResponse fetchLatestAnnounced(Request request)
    {
        GoodsLatestAnnouncedResponse re = null;
        try
        {
            // All four values are numbers, so no encoding is needed. A default Request gives
            // "?page_size=30&page_num=1&last_time=0&count=0" after the base URL.
            String url = baseUrls.getLastestAnnouncedUrl() +
                    "?page_size=" + request.page_size + "&page_num=" + request.page_num +
                    "&last_time=" + request.last_time + "&count=" + request.count;
            String jsonString = httpHelper.get(url, 10000, -1);
            Jsoner jsoner = Jsoner.getInstance();
            re = jsoner.fromJson(jsonString, GoodsLatestAnnouncedResponse.class);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return re;
    }
}
