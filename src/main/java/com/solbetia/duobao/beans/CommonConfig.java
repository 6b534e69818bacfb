/*
 * Client-wide settings reply read by Gson: a code plus a Data block that nests the guide,
 * maintenance, third-party login and charge-banner sections. Data is built up front, so data is
 * non-null even when the JSON lacks it. The nested sections stay null unless the JSON sends them.
 */
package com.solbetia.duobao.beans;

public class CommonConfig extends Jsonable {

    public int code;
    public Data data = new Data();

    public static class Data extends Jsonable{

        public boolean hide_share;
        public int timestamp;
        public FreshGuide fresh_guide;
        public SystemMaintenance system_maintenance;
        /**
         * This default stays when the JSON has no support_qq key, because Gson builds Data through
         * its no-arg constructor.
         */
        public String support_qq = "123456789";//客服qq
        public Login tp_login;//第三方登录

        public ChargeBanner charge_banner;
    }

    public static class FreshGuide extends Jsonable{

        public boolean enable;
        public int goods_id;
        public String redirect_url;
    }

    public static class SystemMaintenance extends Jsonable{

        public boolean enable;
        public String url;
    }

    public static class Login extends Jsonable{
        /**
         * Each channel defaults to true, so a Login object whose keys are all missing allows all
         * three.
         */
        public boolean allow_weibo = true;
        public boolean allow_qq = true;
        public boolean allow_wechat = true;
    }

    public static class ChargeBanner extends Jsonable{
        public String background;//图片地址
        public String text;//文字信息
    }
}
