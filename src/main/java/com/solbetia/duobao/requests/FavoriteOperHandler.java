/*
 * Calls the favorites endpoints for the current account and parses each JSON reply into a small
 * response class through Jsoner. Every method first checks accountManagerHelper.hasBalance() and
 * returns null without making a request when it is false. Otherwise it takes
 * baseUrls.getFavoriteOperUrl(), replaces the [USER_ID] placeholder with getBalanceText() and
 * appends the stored token as a query parameter. fetchFavorites and fetchFavoriteGoodsIds catch
 * any exception and return null, while updateFavorite lets request and parse failures reach its
 * caller.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.beans.Jsonable;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import java.util.List;

import javax.inject.Inject;

public class FavoriteOperHandler {
    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    @Inject
    AccountManagerHelper accountManagerHelper;

    /**
     * These are the only operType values updateFavorite accepts; any other value makes it throw.
     */
    public static final int OPER_TYPE_ADD = 1;
    public static final int OPER_TYPE_DELETE = 2;

    public FavoriteData fetchFavorites() {
        if (accountManagerHelper.hasBalance()) {
            try {
                String url =
                        baseUrls.getFavoriteOperUrl().replace("[USER_ID]",
                                accountManagerHelper.getBalanceText())
                                + "?token="
                                + accountManagerHelper.getPrefs().getToken().get();
                // A GET on the base favorites URL with no path suffix lists the favorites. A
                // network or parse failure falls to the catch below and yields null.
                String json = httpHelper.get(url, 10000, -1L);

                FavoriteData response = Jsoner.getInstance().fromJson(json, FavoriteData.class);
                return response;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Unlike the fetch methods this one has no catch, so network and parse exceptions propagate to
     * the caller. A null return here only means hasBalance() was false.
     */
    public Result updateFavorite(int goodsId, int operType) throws Exception {
        if (accountManagerHelper.hasBalance()) {
            String urlTemp =
                    baseUrls.getFavoriteOperUrl().replace("[USER_ID]",
                            accountManagerHelper.getBalanceText());
            // The operation picks the path suffix: 1 gives .../add and 2 gives .../delete. The
            // token query is added only after the suffix, so it stays at the end of the URL.
            if (operType == OPER_TYPE_ADD) {
                urlTemp += "/add";
            } else if (operType == OPER_TYPE_DELETE) {
                urlTemp += "/delete";
            } else {
                throw new Exception("oper_type is error");
            }

            String url =
                    urlTemp + "?token="
                            + accountManagerHelper.getPrefs().getToken().get();

            // The body is built by hand, for example goodsId 42 gives {"goods_id":42}.
            String jsonBody = "{\"goods_id\":" + goodsId + "}";

            String json = httpHelper.postJson(url, jsonBody,
                    10000,
                    -1L);
            Result response = Jsoner.getInstance().fromJson(json, Result.class);
            return response;

        }
        return null;
    }

    public FavoriteGoodsIdData fetchFavoriteGoodsIds() {
        if (accountManagerHelper.hasBalance()) {
            try {
                // This is the same URL as in fetchFavorites with /snapshot inserted before the
                // token. The reply is parsed as FavoriteGoodsIdData, whose data is a list of
                // integers.
                String url =
                        baseUrls.getFavoriteOperUrl().replace("[USER_ID]",
                                accountManagerHelper.getBalanceText())
                                + "/snapshot?token="
                                + accountManagerHelper.getPrefs().getToken().get();
                String json = httpHelper.get(url, 10000, -1L);

                FavoriteGoodsIdData response =
                        Jsoner.getInstance().fromJson(json, FavoriteGoodsIdData.class);
                return response;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static class FavoriteData extends Jsonable {
        public int ret;
        public List<GoodsItem> data;
        public String msg;
    }

    public static class FavoriteGoodsIdData extends Jsonable {
        public int ret;
        public List<Integer> data;
    }

    public static class Result extends Jsonable {
        public int ret;
        public String msg;
    }

}
