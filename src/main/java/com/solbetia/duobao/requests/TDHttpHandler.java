/*
 * Sends analytics actions to two server endpoints: device and banner actions go out as one
 * common-info payload, and goods actions go out grouped per goods id. The report methods post a
 * single fresh action at once. The upload methods drain rows queued by TDDataHelper, do nothing
 * while the network is down, and delete the queried rows only after the server answers with the
 * body "1". Both payload kinds carry the stored user id as aid. All fields arrive through
 * injection, so a handler created with new has null fields until injectMembers runs.
 */
package com.solbetia.duobao.requests;

import android.content.Context;
import android.text.TextUtils;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.beans.td.TDAction;
import com.solbetia.duobao.beans.td.TDCommInfo;
import com.solbetia.duobao.beans.td.TDDataHelper;
import com.solbetia.duobao.beans.td.TDGoodsInfo;
import com.solbetia.duobao.beans.td.TDGoodsInfo$GoodsInfo;
import com.solbetia.duobao.beans.td.actions.TDBannerActions;
import com.solbetia.duobao.beans.td.actions.TDDeviceActions;
import com.solbetia.duobao.beans.td.actions.TDGoodsActions;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.database.TDData;
import com.solbetia.duobao.requests.helper.HttpHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class TDHttpHandler {

    private static final String TAG = "TDHttpHandler";

    private static final Logger LOG = Logger.getLogger(TAG);

    @Inject
    Context context;
    @Inject
    BaseUrls baseUrls;
    @Inject
    HttpHelper httpHelper;
    @Inject
    AccountManagerHelper accountManagerHelper;

    @Inject
    TDDataHelper tdDataHelper;
    @Inject
    NetworkHelper networkHelper;

    public TDHttpHandler() {
    }

    /**
     * Serialises an already grouped goods payload, posts it to the goods URL and returns the raw
     * response body from HttpHelper.
     */
    private String postGoodsActions(TDGoodsInfo goodsInfo) {
        String url = baseUrls.getGoodsTdUrl();
        String payload = goodsInfo.toJson();
        LOG.debug("sendTdGoodsActions: " + payload);
        return httpHelper.postJson(url, payload, 10000, -1L);
    }

    private String postDeviceActions(List<TDAction> actions) {
        // The common info is rebuilt from the context on each call and tagged with the current
        // user id before the given actions are appended.
        TDCommInfo commInfo = new TDCommInfo(context);
        commInfo.aid = accountManagerHelper.getPrefs().getUserId().get();
        commInfo.actions.addAll(actions);
        String url = baseUrls.getDeviceTdUrl();
        String payload = commInfo.toJson();
        LOG.debug("sendTdDeviceActions: " + payload);
        return httpHelper.postJson(url, payload, 10000, -1L);
    }

    public String reportAppStart() {
        List<TDAction> actions = new ArrayList<>();
        TDDeviceActions deviceActions = new TDDeviceActions(TDDeviceActions.ACTION_ID_APP_START);
        actions.add(deviceActions);
        return postDeviceActions(actions);
    }

    public String reportAppClose() {
        List<TDAction> actions = new ArrayList<>();
        TDDeviceActions deviceActions = new TDDeviceActions(TDDeviceActions.ACTION_ID_APP_CLOSE);
        actions.add(deviceActions);
        return postDeviceActions(actions);
    }

    /**
     * Returns null when offline, "0" when nothing is queued, and otherwise the raw server reply.
     * If the reply is anything other than "1" after trimming, the rows stay queued for the next
     * call.
     */
    public String uploadPendingDeviceActions() {
        if (!networkHelper.isNetworkConnected()) return null;
        String result;
        List<TDData> dataList = tdDataHelper.queryOtherActions();
        if (dataList != null && dataList.size() > 0) {
            List<TDAction> actions = new ArrayList<>(dataList.size());
            for (TDData data : dataList) {
                // A row with an empty or null label becomes a device action, and any labelled row
                // becomes a banner action.
                if (TextUtils.isEmpty(data.getLabel()))
                    actions.add(new TDDeviceActions().dataToAction(data));
                else
                    actions.add(new TDBannerActions().dataToAction(data));
            }
            result = postDeviceActions(actions);
            if (!TextUtils.isEmpty(result) && result.trim().equals("1")) {
                // Deletes the same list that was sent, so rows queued while the request was in
                // flight remain.
                tdDataHelper.delete(dataList);
                LOG.debug("sendTDDeviceActions: uploaded actions left " + tdDataHelper.getDataCount());
            }
        } else
            result = "0";
        return result;
    }

    /**
     * Follows the same return rules as uploadPendingDeviceActions: null when offline, "0" when
     * empty, and the raw reply otherwise, with rows deleted only on "1".
     */
    public String uploadPendingGoodsActions() {
        if (!networkHelper.isNetworkConnected()) return null;
        String result;
        List<TDData> dataList = tdDataHelper.queryGoodsActions();
        if (dataList != null && dataList.size() > 0) {
            TDGoodsInfo goodsInfo = new TDGoodsInfo(context);
            goodsInfo.aid = accountManagerHelper.getPrefs().getUserId().get();
            // consecutive actions on the same goods are grouped into one entry
            for (TDData data : dataList) {
                TDGoodsInfo$GoodsInfo goodsItem;
                int size = goodsInfo.goods_info.size();
                if (size == 0) {
                    goodsItem = new TDGoodsInfo$GoodsInfo();
                    goodsItem.goods_id = data.getGoodsId();
                    goodsItem.actions.add(new TDGoodsActions().dataToAction(data));
                    goodsInfo.goods_info.add(goodsItem);
                    continue;
                }
                // Only the last entry is checked, so goods ids 5, 5, 7, 5 yield three entries: 5
                // with two actions, 7 with one, then 5 again with one.
                if (goodsInfo.goods_info.get(size - 1).goods_id == data.getGoodsId()) {
                    goodsInfo.goods_info.get(size - 1).actions.add(new TDGoodsActions().dataToAction(data));
                } else {
                    goodsItem = new TDGoodsInfo$GoodsInfo();
                    goodsItem.goods_id = data.getGoodsId();
                    goodsItem.actions.add(new TDGoodsActions().dataToAction(data));
                    goodsInfo.goods_info.add(goodsItem);
                }
            }
            result = postGoodsActions(goodsInfo);
            if (!TextUtils.isEmpty(result) && result.trim().equals("1")) {
                tdDataHelper.delete(dataList);
                LOG.debug("sendTDGoodsActions: uploaded actions left " + tdDataHelper.getDataCount());
            }
        } else
            result = "0";
        return result;
    }
}
