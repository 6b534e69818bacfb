/*
 * Fetches the goods category list with one GET to baseUrls.getGoodsCategoryUrl() and parses the
 * reply into a CategoryResponse. Any exception from the request or from parsing is printed and
 * turned into a null return.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.goods.CategoryResponse;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class GoodsCategoryHttpHandler {

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    public CategoryResponse fetchCategories() {
        CategoryResponse response;
        try {
            String json = httpHelper.get(baseUrls.getGoodsCategoryUrl(), 10000, -1L);
            response = Jsoner.getInstance().fromJson(json, CategoryResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
