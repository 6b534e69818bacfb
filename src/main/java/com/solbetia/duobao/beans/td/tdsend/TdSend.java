/*
 * Turns tracking calls into action objects and hands each one to the injected
 * TDDataHelper.addAction. Every method builds a fresh action, and apart from dataHelper the class
 * holds no state.
 */
package com.solbetia.duobao.beans.td.tdsend;

import com.solbetia.duobao.beans.td.TDDataHelper;
import com.solbetia.duobao.beans.td.actions.TDBannerActions;
import com.solbetia.duobao.beans.td.actions.TDDeviceActions;
import com.solbetia.duobao.beans.td.actions.TDGoodsActions;

import javax.inject.Inject;

/**
 * 类型组装，添加TD对象到数据库保存
 */
public class TdSend {

    /**
     * Filled by TdSend$$InjectAdapter.injectMembers. An instance made with new and never injected
     * keeps this null, and every send method would then throw.
     */
    @Inject
    TDDataHelper dataHelper;

    /**
     * 发送设备相关Action
     * @param action ActionId
     */
    public void sendDeviceAction(int action){
        TDDeviceActions devideActions = new TDDeviceActions(action);
        dataHelper.addAction(devideActions);
    }

    /**
     * 发送商品相关goodsAction
     * @param goodId 商品ID
     * @param action ActionId
     */
    public void sendGoodsAction(int goodId, int action){
        TDGoodsActions goods = new TDGoodsActions(action);
        goods.setGoods_id(goodId);
        dataHelper.addAction(goods);
    }

    public void sendBannerValue(int action, long goodId){
        TDBannerActions banners = new TDBannerActions(action);
        banners.setParams(goodId+"");
        dataHelper.addAction(banners);
    }

    /**
     * For example, sendBannerCode(action, 5) sets params to {"key":5}. sendBannerValue and
     * sendBannerLong do the same with a long value.
     */
    public void sendBannerCode(int action, int code){
        TDBannerActions banners = new TDBannerActions(action);
        banners.setParams(code + "");
        dataHelper.addAction(banners);
    }

    public void sendBannerLong(int action, long goods_id) {
        TDBannerActions banners = new TDBannerActions(action);
        banners.setParams(goods_id + "");
        dataHelper.addAction(banners);
    }
}
