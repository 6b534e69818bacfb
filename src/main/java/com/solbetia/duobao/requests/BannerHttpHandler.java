/*
 * Loads the banner section of the client configuration and parses it into a BannerResponse. It
 * returns null if the request or the parsing throws.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.BannerResponse;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class BannerHttpHandler {

    @Inject
    HttpHelper httpHelper;

    @Inject
    BaseUrls baseUrls;

    public BannerHttpHandler(){

    }

    public BannerResponse getBanner(){
        BannerResponse response = null;
        try {
            // Uses the same client-config URL as the other config requests and selects the banner
            // section with key=banner.
            String url = baseUrls.getClientConfigUrl() + "?key=banner";
            String json = httpHelper.get(url, 10000, 1000 * 60 * 30);
            response = Jsoner.getInstance().fromJson(json, BannerResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

}
