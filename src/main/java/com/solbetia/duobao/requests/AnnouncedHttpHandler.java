/*
 * Fetches the latest announced goods with a GET request and parses the JSON into a
 * GoodsLatestAnnouncedResponse.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.goods.GoodsLatestAnnouncedResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class AnnouncedHttpHandler {

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    public AnnouncedHttpHandler() {
    }

    public GoodsLatestAnnouncedResponse getAnnounced() {
        GoodsLatestAnnouncedResponse announcedResponse=null;
        try{
            // The limit parameter asks for at most ten entries.
            String url = baseUrls.getGoodsAnnouncedUrl() + "?limit=10";
            String reponse = httpHelper.get(url, 10000, -1);
            // The reply is parsed without an emptiness check, unlike the share and bonus handlers.
            announcedResponse = Jsoner.getInstance().fromJson(reponse, GoodsLatestAnnouncedResponse.class);
        }catch (Exception e){
            // Any failure is printed, and announcedResponse stays null, so null is returned.
            e.printStackTrace();
        }
        return announcedResponse;
    }

}
