/*
 * Fetches the lucky-algorithm data for one goods item and one period, and returns it inside a
 * Response that also holds the ret code.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsonable;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.goods.GoodsDetailInfo.LuckAlgorith;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class LuckyAlgHttpHandler
{
    public static class Response extends Jsonable
    {
        public int				ret;
        public LuckAlgorith     data;
    }

    @Inject
    BaseUrls        baseUrls;

    @Inject
    HttpHelper      httpHelper;

    public LuckyAlgHttpHandler()
    {
    }

    public Response fetchLuckyAlg(int product_id, int product_period) 
    {
        Response re = null;
        try
        {
            // The URL is a template. Each replace swaps every copy of its placeholder, so
            // product_id 5 and product_period 12 turn "[GOODS_ID]" into "5" and "[GOODS_PERIOD]"
            // into "12". A template without a placeholder is left unchanged.
            String tmp = baseUrls.getLuckAlgUrl();
            tmp = tmp.replace("[GOODS_ID]", product_id + "");
            tmp = tmp.replace("[GOODS_PERIOD]", product_period + "");
            // This call uses 15000 and 3000 where the other handlers here pass 10000 and -1.
            String jsonString = httpHelper.get(tmp, 15000, 3000);
            Jsoner jsoner = Jsoner.getInstance();
            re = jsoner.fromJson(jsonString, Response.class);
        }
        catch (Exception ex)
        {
            // After a failure re stays null, so the caller must check for null.
            ex.printStackTrace(); 
        }
    
        return re;
    
    }

}
