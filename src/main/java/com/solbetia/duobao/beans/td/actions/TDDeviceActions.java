/*
 * Device and page-level tracking action that holds only an action id and a time.
 * TdSend.sendDeviceAction builds one from an id, and dataToAction rebuilds one from a stored
 * TDData row. The constants are the action ids that callers pass in, grouped by screen under the
 * existing headings.
 */
package com.solbetia.duobao.beans.td.actions;

import com.solbetia.duobao.beans.td.TDAction;
import com.solbetia.duobao.database.TDData;

/**
 * ACTION_ID_HOME_BANNER here has the same value as TDBannerActions.ACTION_ID_HOME_BANNER, so the
 * two must be changed together to stay equal.
 */
public class TDDeviceActions extends TDAction {

    /**
     * Copies only action and time, because this subtype carries no extra payload. It returns this
     * so the call can be chained.
     */
    @Override
    public TDDeviceActions dataToAction(TDData data) {
        action = data.getAction();
        time = data.getTime();
        return this;
    }

    // 启动App
    public static final int ACTION_ID_APP_CLOSE = 20150000;
    public static final int ACTION_ID_APP_START = 20150001;

    // 闪屏广告显示与点击
    public static final int ACTION_ID_SPLASH_AD_SHOW = 20150002;
    public static final int ACTION_ID_SPLASH_AD_CLICK = 20150003;
    // Pop首页提示框显示
    public static final int ACTION_TD_POP_DIALOG_SHOW = 20150004;
    public static final int ACTION_TD_POP_DIALOG_CLICK = 20150005;
    //发现
    public static final int ACTION_ID_FIND = 20152000;

    // 首页
    public static final int ACTION_ID_HOME = 20151000;
    // 分类
    public static final int ACTION_ID_HOME_CATEGORY = 20151001;
    // 搜索
    public static final int ACTION_ID_HOME_SEARCH = 20151002;
    // s首页——主体：轮播图列表
    public static final int ACTION_ID_HOME_BANNER = 20151003;
    // s首页——主体：最火的夺宝列表点击
    public static final int ACTION_ID_HOME_HOT = 20151004;
    // s首页——主体：最新计算揭晓列表点击
    public static final int ACTION_ID_HOME_NEW = 20151005;
    // s首页——主体：即将揭晓列表点击
    public static final int ACTION_ID_HOME_PROGRESS = 20151006;
    // s首页——主体：人人参与列表点击
    public static final int ACTION_ID_HOME_NEED = 20151007;

    // 购物车
    public static final int ACTION_ID_CART = 20153000;
    // 购物车——结算
    public static final int ACTION_ID_CART_PAY = 20153001;
    // 购物车——编辑
    public static final int ACTION_ID_CART_EDIT = 20153002;

    // 计算结果
    public static final int ACTION_ID_RESULT = 20155000;

    // 用户
    public static final int ACTION_ID_USER = 20154000;
    // 用户——充值
    public static final int ACTION_ID_USER_RECHARGE = 20154001;
    // 用户——用户资料
    public static final int ACTION_ID_USER_PROFILE = 20154002;
    // 用户——设置
    public static final int ACTION_ID_USER_SETTING = 20154003;
    // 用户——夺宝记录
    public static final int ACTION_ID_USER_DBAO_RECORD = 20154004;
    // 用户——中奖记录
    public static final int ACTION_ID_USER_WIN_RECORD = 20154005;
    // 用户——充值记录
    public static final int ACTION_ID_USER_RECHARGE_RECORD = 20154006;
    // 用户——我的晒单
    public static final int ACTION_ID_USER_MY_SHARE = 20154007;
    // 用户——我的幸运礼物
    public static final int ACTION_ID_USER_MY_LUCKY_GIFT = 20154008;
    // 用户——发送幸运礼物
    public static final int ACTION_ID_USER_SEND_LUCKY_GIFT = 20154009;
    // 用户——关注列表
    public static final int ACTION_ID_USER_FAV = 20154010;

    /**
     * The no-argument form leaves action unset so that dataToAction can fill it in afterward.
     */
    public TDDeviceActions() {
    }

    /**
     * TdSend.sendDeviceAction uses this constructor. The id is not checked against the constants
     * here, so any int is accepted.
     */
    public TDDeviceActions(int action) {
        this.action = action;
    }

}
