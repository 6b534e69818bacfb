/*
 * Goods tracking action made of an action id, a time and a goods_id. TdSend.sendGoodsAction builds
 * it, and dataToAction rebuilds it from TDData, restoring goods_id as well.
 */
package com.solbetia.duobao.beans.td.actions;

import com.solbetia.duobao.beans.td.TDAction;
import com.solbetia.duobao.database.TDData;

public class TDGoodsActions extends TDAction {

    @Override
    public TDGoodsActions dataToAction(TDData data) {
        goods_id = data.getGoodsId();
        action = data.getAction();
        time = data.getTime();
        return this;
    }

    public static final int ACTION_ID_ADDED_TO_CART_HOME = 20155001;
    public static final int ACTION_ID_GOODS_DETAIL = 20155002;
    public static final int ACTION_ID_ADDED_TO_CART_NOW = 20155003;

    public int goods_id;

    public TDGoodsActions() {
    }

    public TDGoodsActions(int action) {
        this.action = action;
    }

    /**
     * Called after the id constructor. goods_id stays 0 until this is called.
     */
    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }
}
