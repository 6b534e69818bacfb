/*
 * Fetches a goods list from the URL that BaseUrls supplies and parses the JSON body into a
 * GoodsResponse through the shared Jsoner.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.goods.GoodsResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class GoodsTenListHttpHandler
{
    @Inject
    BaseUrls        baseUrls;

    @Inject
    HttpHelper      httpHelper;

    public GoodsTenListHttpHandler()
    {
    }

    public GoodsResponse fetchGoodsTenList()
    {
        GoodsResponse re = null;
        try
        {
            String url = baseUrls.getGoodsTenListUrl();
            // A 10000 ms timeout is used. Any failure here or in parsing is caught below, so the
            // caller gets null.
            String jsonString = httpHelper.get(url, 10000, -1);
            Jsoner jsoner = Jsoner.getInstance();
            re = jsoner.fromJson(jsonString, GoodsResponse.class);
        }
        catch (Exception ex)
        {
            // The stack trace is printed and re is still null, so a null return is the only sign
            // of failure.
            ex.printStackTrace();
        }
        return re;
    }
}
