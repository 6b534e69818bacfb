/*
 * Holds the app ID strings for WeChat, QQ and one other third-party service as public constants.
 */
package com.solbetia.duobao.base;

/**
 * 常量
 *
 *
 */
public class DbConstants {
    //微信AppId
    public static final  String wechatAppId = "YOUR_WECHAT_APP_ID";
    //QQAppId
    public static final String qqAppId = "YOUR_QQ_APP_ID";

    public static final String thirdPartyAppId = "YOUR_THIRD_PARTY_APP_ID";


}
