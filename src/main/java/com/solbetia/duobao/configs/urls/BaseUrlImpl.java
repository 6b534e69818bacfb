/*
 * Stores one string per server endpoint in public fields, and each BaseUrls getter returns its
 * field unchanged. Five fields are roots: base_url, client_base_url, h5_base_url, h5_m_base_url
 * and pay_base_url. initUrlWithPrefix reads the roots through their getters and writes every other
 * field by appending a fixed path. It must therefore run after the roots are set, and again
 * whenever a root changes. No getter computes or caches anything, so a getter called before
 * initUrlWithPrefix returns whatever its field holds at that moment, which may be null.
 */
package com.solbetia.duobao.configs.urls;

import com.solbetia.duobao.beans.Jsonable;

public class BaseUrlImpl extends Jsonable implements BaseUrls {
    //Common Url
    public String base_url;
    /**
     * Together with base_url, these four are the only fields initUrlWithPrefix never assigns;
     * every other URL field is derived from one of them or from system properties.
     */
    public String client_base_url;
    public String h5_base_url;
    public String h5_m_base_url;
    public String pay_base_url;

    public String mobile_login_url;
    public String mobile_login_password_url;
    public String mobile_register_url;
    public String third_login_url;
    public String email_register_url;
    public String email_login_url;
    public String send_email_validate_url;
    public String check_email_code_url;

    public String reset_password_url;

    public String sms_url;
    public String sms_check_url;
    public String captcha_url;

    public String get_cart_url;

    public String add_share_url;
    public String get_token_url;
    public String refresh_token_url;
    public String get_user_info_url;
    public String update_avatar_url;
    public String update_fresh_url;
    public String modify_nickname_url;
    public String update_password_url;
    public String update_gender_url;
    public String user_single_period_betting_code_url;//夺宝详细
    public String get_betting_order_url;
    public String get_order_url;
    public String ship_address_url;
    public String ship_address_update_url;
    public String ship_address_delete_url;
    public String country_url;
    public String province_url;
    public String city_url;
    public String area_url;
    public String virtual_address_url;
    public String virtual_address_clear_url;
    public String profile_merge_url;
    public String contact_mobile_url;
    public String modify_mobile_url;
    public String detail_share_url;

    public String win_record_url;
    public String win_record_detail_url;
    public String charge_record_url;

    public String reward_mark_as_read_url;
    public String reward_unread_url;

    public String share_upload_auth_url;
    public String upload_auth_url;

    public String hot_key_url;
    public String lucky_url;
    /**
     * This field is camel-cased, unlike its neighbours; getGoodsAnnouncedUrl reads it and
     * initUrlWithPrefix writes it from base_url.
     */
    public String announcedUrl;
    public String last_announced_url;
    public String goods_category_url;
    public String goods_list_url;
    public String goods_ten_list_url;
    public String goods_detail_url;
    public String goods_detail_bet_records_url;
    public String goods_search_url;

    public String center_bind_code_url;
    public String check_code_url;


    /**
     * wxpay_url, zx_wxpay_url and alipay_url are built from pay_base_url, as is iapp_url;
     * ipay_now_url below is built from h5_base_url instead.
     */
    public String wxpay_url;
    public String zx_wxpay_url;
    public String alipay_url;
    public String iapp_url;


    public String ipay_now_url;
    public String pay_params_url;

    public String app_update_url;
    public String app_config_url;

    public String client_config_url;

    /**
     * These two fields do not depend on any root field; initUrlWithPrefix builds them from system
     * properties.
     */
    public String td_device_url;
    public String td_goods_url;

    public String splash_bg;


    public String banner_url;
    public String coupon_url;

    public String pay_discount_url;


    public String ui_module_url;

    public String phone_device_url;

    public String about_url;
    public String contact_team_url;
    public String share_win_url;
    public String get_h5_version_url;
    public String agreement_url;
    public String faq_url;
    public String find_url;
    public String lottery_record_url;
    public String other_user_detail_url;
    public String maintenance_url;

    public String make_money_url;
    public String make_money_intro_url;

    public String bouns_url;

    public String notification_url;

    public String ui_feedback_url;
    public String favorite_oper_url;
    public String feedback_url;

    public String hotfix_patch_url;

    /**
     * initUrlWithPrefix calls this getter for most API paths, so a subclass that overrides it also
     * changes every URL derived from it.
     */
    @Override
    public String getBaseUrl() {
        return this.base_url;
    }

    /**
     * This is the root for the phone, server and client configuration endpoints, the startup ad
     * and the patch path.
     */
    @Override
    public String getClientBaseUrl() {
        return this.client_base_url;
    }

    /**
     * This is the root for every .html page URL and for the info.json version URL.
     */
    @Override
    public String getH5BaseUrl() {
        return h5_base_url;
    }

    /**
     * detail_share_url is the only field derived from this root.
     */
    @Override
    public String getMH5BaseUrl() {
        return h5_m_base_url;
    }

    /**
     * This is the root for the four payment endpoints and the discount endpoint; the H5 pay page
     * does not use it.
     */
    @Override
    public String getPayBaseUrl() {
        return this.pay_base_url;
    }

    @Override
    public String getMobileLoginUrl() {
        return mobile_login_url;
    }

    @Override
    public String getThirdLoginUrl() {
        return third_login_url;
    }

    /**
     * Returns get_token_url, which initUrlWithPrefix sets to base_url plus /auth/token/info.
     */
    @Override
    public String getCheckTokenUrl() {
        return get_token_url;
    }

    @Override
    public String getRefreshTokenUrl() {
        return refresh_token_url;
    }

    @Override
    public String getMobileRegisterUrl() {
        return mobile_register_url;
    }

    @Override
    public String getEmailRegisterUrl() {
        return email_register_url;
    }

    @Override
    public String getEmailLoginUrl() {
        return email_login_url;
    }

    @Override
    public String getSendEmailValidateUrl() {
        return send_email_validate_url;
    }

    @Override
    public String getMobileLoginPasswordUrl() {
        return mobile_login_password_url;
    }

    @Override
    public String getResetPasswordUrl() {
        return reset_password_url;
    }

    @Override
    public String getSmsUrl() {
        return sms_url;
    }

    @Override
    public String getCaptchaUrl() {
        return captcha_url;
    }

    @Override
    public String getSmsCheckUrl() {
        return sms_check_url;
    }

    @Override
    public String getCheckEmailCodeUrl() {
        return check_email_code_url;
    }

    @Override
    public String getCartListUrl() {
        return get_cart_url;
    }

    @Override
    public String getShareUploadAuthUrl() {
        return share_upload_auth_url;
    }

    @Override
    public String getAddShareUrl() {
        return add_share_url;
    }


    @Override
    public String getUserinfoUrl() {
        return get_user_info_url;
    }

    @Override
    public String getUpdateAvatarUrl() {
        return update_avatar_url;
    }

    @Override
    public String getUpdatePasswordUrl() {
        return update_password_url;
    }

    @Override
    public String getUpdateGenderUrl() {
        return update_gender_url;
    }

    @Override
    public String getUpdateFreshUrl() {
        return update_fresh_url;
    }

    @Override
    public String getModifyNicknameUrl() {
        return modify_nickname_url;
    }


    /**
     * The stored path keeps the [USER_ID] marker as literal text; this getter does not substitute
     * it.
     */
    @Override
    public String getUserSinglePeriodBetCodeUrl() {
        return user_single_period_betting_code_url;
    }

    @Override
    public String getBettingOrderUrl() {
        return get_betting_order_url;
    }

    /**
     * The URL contains two markers, [id] and [ORDER_ID], and both stay as literal text.
     */
    @Override
    public String getOrderInfoUrl() {
        return get_order_url;
    }

    @Override
    public String getShipAddressUrl() {
        return ship_address_url;
    }

    @Override
    public String getShipAddressUpdateUrl() {
        return ship_address_update_url;
    }

    @Override
    public String getShipAddressDeleteUrl() {
        return ship_address_delete_url;
    }

    @Override
    public String getCountryUrl() {
        return country_url;
    }

    @Override
    public String getProvinceUrl() {
        return province_url;
    }

    @Override
    public String getCityUrl() {
        return city_url;
    }

    @Override
    public String getAreaUrl() {
        return area_url;
    }

    @Override
    public String getVirtualAddressUrl() {
        return virtual_address_url;
    }

    @Override
    public String getVirtualAddressClearUrl() {
        return virtual_address_clear_url;
    }

    @Override
    public String getCouponUrl() {
        return coupon_url;
    }

    @Override
    public String getUploadAuthUrl() {
        return upload_auth_url;
    }

    @Override
    public String getRewardUnReadUrl() {
        return reward_unread_url;
    }

    @Override
    public String getRewardMarkAsReadUrl() {
        return reward_mark_as_read_url;
    }


    @Override
    public String getHotkeyhUrl() {
        return hot_key_url;
    }

    @Override
    @Deprecated
    public String getBannerUrl() {
        return banner_url;
    }

    /**
     * The stored URL already has a query string holding [GOODS_PERIOD], so any extra parameter
     * must be joined with & rather than ?.
     */
    @Override
    public String getLuckAlgUrl() {
        return lucky_url;
    }

    @Override
    public String getGoodsCategoryUrl() {
        return goods_category_url;
    }

    @Override
    public String getGoodsListUrl() {
        return goods_list_url;
    }

    @Override
    public String getGoodsTenListUrl() {
        return goods_ten_list_url;
    }

    @Override
    public String getGoodsDetailUrl() {
        return goods_detail_url;
    }

    @Override
    public String getGoodsDetailBetRecordsUrl() {
        return goods_detail_bet_records_url;
    }

    /**
     * This differs from getLastestAnnouncedUrl only in its path: /goods/announced instead of
     * /goods/latest_announced.
     */
    @Override
    public String getGoodsAnnouncedUrl() {
        return announcedUrl;
    }

    @Override
    public String getLastestAnnouncedUrl() {
        return last_announced_url;
    }

    @Override
    public String getGoodsSearchUrl() {
        return goods_search_url;
    }

    @Override
    public String getCenterBindCodeUrl() {
        return center_bind_code_url;
    }

    @Override
    public String getCheckCodeUrl() {
        return check_code_url;
    }


    @Override
    public String getWxPayUrl() {
        return wxpay_url;
    }

    @Override
    public String getZxWxPayUrl() {
        return zx_wxpay_url;
    }

    @Override
    public String getAlipayUrl() {
        return alipay_url;
    }

    @Override
    public String getIAppPayUrl() {
        return iapp_url;
    }

    /**
     * The value is an H5 page, app-pay.html, under h5_base_url rather than under pay_base_url.
     */
    @Override
    public String getIPayNowUrl() {
        return ipay_now_url;
    }

    @Override
    public String getAppUpdateUrl() {
        return app_update_url;
    }

    @Override
    public String getAppConfigUrl() {
        return app_config_url;
    }

    @Override
    public String getClientConfigUrl() {
        return client_config_url;
    }

    /**
     * Returns a URL rooted at the stats host taken from system properties, not at any of the five
     * root fields.
     */
    @Override
    public String getDeviceTdUrl() {
        return td_device_url;
    }

    @Override
    public String getGoodsTdUrl() {
        return td_goods_url;
    }

    /**
     * Deprecated like getBannerUrl; it returns client_base_url plus /phone/startup_ad.
     */
    @Deprecated
    @Override
    public String getSplashBgUrl() {
        return splash_bg;
    }


    @Override
    public String getPhoneDeviceUrl() {
        return phone_device_url;
    }

    @Override
    public String getUiModuleUrl() {
        return ui_module_url;
    }

    @Override
    public String getPayParamUrl() {
        return pay_params_url;
    }

    @Override
    public String getProfileMergeUrl() {
        return profile_merge_url;
    }

    /**
     * The getter and field names differ: this returns contact_mobile_url, the
     * /profile/contactmobile path, while getModifyMobileUrl returns the /profile/mobile path.
     */
    @Override
    public String getMobileBindUrl() {
        return contact_mobile_url;
    }

    @Override
    public String getModifyMobileUrl() {
        return modify_mobile_url;
    }

    @Override
    public String getPayDiscountUrl() {
        return pay_discount_url;
    }

    /**
     * This getter and the next four lack the Url suffix but still return full URLs, each built
     * from h5_base_url for an .html page.
     */
    @Override
    public String getLotteryRecord() {
        return lottery_record_url;
    }

    @Override
    public String getWinRecord() {
        return win_record_url;
    }

    @Override
    public String getWinRecordDetail() {
        return win_record_detail_url;
    }

    @Override
    public String getChargeRecord() {
        return charge_record_url;
    }

    @Override
    public String getShareWin() {
        return share_win_url;
    }

    /**
     * Returns the value initUrlWithPrefix built, so the timestamp does not change from one call to
     * the next.
     */
    @Override
    public String getH5VersionUrl() {
        return get_h5_version_url;
    }

    @Override
    public String getAboutUrl() {
        return about_url;
    }

    @Override
    public String getContactTeamUrl() {
        return contact_team_url;
    }

    @Override
    public String getAgreementUrl() {
        return agreement_url;
    }

    @Override
    public String getFAQUrl() {
        return faq_url;
    }

    @Override
    public String getFindUrl() {
        return find_url;
    }

    @Override
    public String getOtherUserDetailUrl() {
        return other_user_detail_url;
    }

    @Override
    public String getMaintenanceUrl() {
        return maintenance_url;
    }

    @Override
    public String getMakeMoneyUrl() {
        return make_money_url;
    }

    @Override
    public String getMakeMoneyIntroUrl() {
        return make_money_intro_url;
    }

    @Override
    public String getGoodsDetailShareUrl() {
        return detail_share_url;
    }

    /**
     * Returns bouns_url, which initUrlWithPrefix points at bonus.html on the H5 root.
     */
    @Override
    public String getBonus() {
        return bouns_url;
    }


    @Override
    public String getNotificationUrl() {
        return notification_url;
    }

    @Override
    public String getFeedbackUrl() {
        return feedback_url;
    }

    @Override
    public String getUIFeedbackUrl() {
        return ui_feedback_url;
    }

    @Override
    public String getFavoriteOperUrl() {
        return favorite_oper_url;
    }

    @Override
    public String getHotFixPatchUrl() {
        return hotfix_patch_url;
    }

    /**
     * Rebuilds every non-root URL field from the current roots, and each call overwrites earlier
     * values, including any assigned directly to the public fields. The method uses plain string
     * concatenation, so a root that is still null yields a value such as "null/auth/login/mobile"
     * rather than an exception. Bracketed segments such as [id] are copied literally. Example:
     * with base_url set to B, mobile_login_url becomes B/auth/login/mobile.
     */
    protected void initUrlWithPrefix() {
        mobile_login_url = getBaseUrl() + "/auth/login/mobile";
        third_login_url = getBaseUrl() + "/auth/login/tp";
        get_token_url = getBaseUrl() + "/auth/token/info";
        refresh_token_url = getBaseUrl() + "/auth/token/refresh";
        mobile_register_url = getBaseUrl() + "/auth/register/mobile";
        mobile_login_password_url = getBaseUrl() + "/auth/login";

        reset_password_url = getBaseUrl() + "/auth/password/reset";

        sms_url = getBaseUrl() + "/sms/send";
        // captcha_url ends with a slash, so appended text becomes a new path segment; for example,
        // B/captcha/ plus abc gives B/captcha/abc.
        captcha_url = getBaseUrl() + "/captcha/";
        sms_check_url = getBaseUrl() + "/sms/check";

        get_cart_url = getBaseUrl() + "/cart/get";

        // From here on, [id] and [USER_ID] are separate markers left in the text, and any
        // replacement must match the exact spelling used in each URL.
        get_user_info_url = getBaseUrl() + "/user/[id]/profile";
        update_avatar_url = getBaseUrl() + "/user/[id]/profile/avatar";
        update_password_url = getBaseUrl() + "/user/[id]/profile/password";
        update_gender_url = getBaseUrl() + "/user/[id]/profile/gender";

        update_fresh_url = getBaseUrl() + "/user/[id]/update_fresh";

        modify_nickname_url = getBaseUrl() + "/user/[id]/profile/nickname";

        contact_mobile_url = getBaseUrl() + "/user/[id]/profile/contactmobile";

        user_single_period_betting_code_url = getBaseUrl() + "/user/[USER_ID]/betting/code";
        get_betting_order_url = getBaseUrl() + "/user/[id]/betting";
        get_order_url = getBaseUrl() + "/user/[id]/order/[ORDER_ID]";

        ship_address_url = getBaseUrl() + "/user/[id]/address";
        // Each of these URLs has two markers, [id] followed by [address_id].
        ship_address_update_url = getBaseUrl() + "/user/[id]/address/[address_id]/update";
        ship_address_delete_url = getBaseUrl() + "/user/[id]/address/[address_id]/delete";

        virtual_address_url = getBaseUrl() + "/user/[id]/virtualaddress";
        virtual_address_clear_url = getBaseUrl() + "/user/[id]/virtualaddressclear";
        coupon_url = getBaseUrl() + "/user/[id]/coupon";

        // The province, city and area lookups sit under /api/ on base_url; country_url joins them
        // near the end of the method.
        province_url = getBaseUrl() + "/api/province";
        city_url = getBaseUrl() + "/api/city";
        area_url = getBaseUrl() + "/api/area";

        reward_mark_as_read_url = getBaseUrl() + "/user/[USER_ID]/reward/markallasread";
        reward_unread_url = getBaseUrl() + "/user/[USER_ID]/reward/unread";

        add_share_url = getBaseUrl() + "/user/[id]/share";

        upload_auth_url = getBaseUrl() + "/upload/avatar/[id]";
        share_upload_auth_url = getBaseUrl() + "/upload/sharemultiple/[id]";

        goods_search_url = getBaseUrl() + "/goods/search";
        hot_key_url = getBaseUrl() + "/goods/hotkey";
        banner_url = getBaseUrl() + "/goods/banner";
        lucky_url = getBaseUrl() + "/goods/detail/[GOODS_ID]/luck_alg?goods_period=[GOODS_PERIOD]";

        // These three URLs end in a slash and goods_ten_list_url does not; for example, B/goods/
        // plus 42 gives B/goods/42.
        goods_category_url = getBaseUrl() + "/goods/category/";
        goods_list_url = getBaseUrl() + "/goods/";
        goods_ten_list_url = getBaseUrl() + "/goods/ten";
        goods_detail_url = getBaseUrl() + "/goods/detail/";
        goods_detail_bet_records_url = getBaseUrl() + "/goods/detail/[GOODS_ID]/betting_record";

        // These two switch to client_base_url for the device and UI module endpoints.
        phone_device_url = getClientBaseUrl() + "/phone/device";
        ui_module_url = getClientBaseUrl() + "/uimodule/timestamp";

        pay_params_url = getBaseUrl() + "/user/[id]/pay/params";

        center_bind_code_url = getBaseUrl() + "/broker/centerbind/[id]";
        check_code_url = getBaseUrl() + "/broker/checkcode";

        profile_merge_url = getBaseUrl() + "/user/[id]/profile/merge";

        modify_mobile_url = getBaseUrl() + "/user/[id]/profile/mobile";

        // H5 pages are rooted at h5_base_url; with an H5 root of H, lottery_record_url is
        // H/lottery-record.html.
        lottery_record_url = getH5BaseUrl() + "/lottery-record.html";
        win_record_url = getH5BaseUrl() + "/win-record.html";
        win_record_detail_url = getH5BaseUrl() + "/win-record-detail.html";
        charge_record_url = getH5BaseUrl() + "/charge-record.html";
        bouns_url = getH5BaseUrl() + "/bonus.html";
        share_win_url =  getH5BaseUrl() + "/share-win.html";
        notification_url = getH5BaseUrl() + "/notification.html";
        // These two announcement endpoints use base_url, even though they sit among the H5 page
        // assignments.
        last_announced_url = getBaseUrl() + "/goods/latest_announced";
        announcedUrl = getBaseUrl()+"/goods/announced";
        about_url = getH5BaseUrl() + "/about.html";
        agreement_url = getH5BaseUrl() + "/agreement.html";
        // Each run appends the current epoch milliseconds; for example, a run at 1000 ms gives
        // .../info.json?t=1000, and the value stays fixed until the next run.
        get_h5_version_url = getH5BaseUrl() + "/info.json?t=" + System.currentTimeMillis();
        contact_team_url = getH5BaseUrl() + "/business.html";
        faq_url = getH5BaseUrl() + "/faq.html";
        find_url = getH5BaseUrl() + "/find.html";
        other_user_detail_url = getH5BaseUrl() + "/user-center-other.html";
        maintenance_url = getH5BaseUrl() + "/maintenance.html";

        make_money_url = getH5BaseUrl() + "/make-money.html";
        make_money_intro_url = getH5BaseUrl() + "/make-money-intro.html";

        detail_share_url = getMH5BaseUrl() + "/goods-detail.html";

        // Payment endpoints use pay_base_url; with a pay root of P, alipay_url is P/pay/alipay2
        // and zx_wxpay_url is P/pay/swiftpass.
        alipay_url = getPayBaseUrl() + "/pay/alipay2";
        wxpay_url = getPayBaseUrl() + "/pay/wx";
        zx_wxpay_url = getPayBaseUrl() + "/pay/swiftpass";
        iapp_url = getPayBaseUrl()+ "/pay/iapp";

        pay_discount_url = getPayBaseUrl()+"/pay/discount";

        ipay_now_url = getH5BaseUrl() + "/app-pay.html";

        // app_config_url points at /server/config and client_config_url at /client/config, both on
        // client_base_url.
        app_update_url = getClientBaseUrl() + "/phone/upgrade";
        app_config_url = getClientBaseUrl() + "/server/config";

        client_config_url = getClientBaseUrl() + "/client/config";
        // The stats host is a setting of its own: the system property duobao.stats (default: the
        // server setting duobao.server + "/stats"); the two posts go to its /app_device and /app_goods.
        String statsHost = System.getProperty("duobao.stats",
                System.getProperty("duobao.server", "http://localhost:8080") + "/stats");
        // Neither stats URL uses a root field, so changing base_url leaves them unchanged, and a
        // property set after this method runs has no effect until it is called again.
        td_device_url = statsHost + "/app_device";
        td_goods_url = statsHost + "/app_goods";

        splash_bg = getClientBaseUrl() + "/phone/startup_ad";

        // favorite_oper_url uses [USER_ID] while ui_feedback_url uses [id], and feedback_url
        // switches to the H5 root.
        favorite_oper_url = getBaseUrl() + "/user/[USER_ID]/favo";
        ui_feedback_url = getBaseUrl() + "/user/[id]/feedback/timestamp";
        feedback_url = getH5BaseUrl() + "/feedback.html";

        // For email, the validation code is sent and checked under /ses/ rather than the /sms/
        // paths used for mobile.
        email_register_url = getBaseUrl() + "/auth/register/email";
        email_login_url = getBaseUrl() + "/auth/login/email";
        send_email_validate_url = getBaseUrl() + "/ses/send";
        check_email_code_url = getBaseUrl() + "/ses/check";
        country_url = getBaseUrl() + "/api/country";


        // This is the last assignment; a new endpoint field needs its own line in this method, or
        // it keeps whatever value it held before the call.
        hotfix_patch_url = getClientBaseUrl() + "/phone/patch_droid";
    }


}
