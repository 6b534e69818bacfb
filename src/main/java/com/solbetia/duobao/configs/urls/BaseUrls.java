/*
 * Declares one no-argument String getter per server endpoint URL. BaseUrlImpl backs each getter
 * with a public field, returns the five roots as stored, and builds the other URLs from them in
 * initUrlWithPrefix.
 */
package com.solbetia.duobao.configs.urls;

/**
 * BaseUrls define all api paths
 */
public interface BaseUrls {

    /**
     * In BaseUrlImpl this root prefixes most API endpoints, including the auth, user, goods and
     * broker paths.
     */
    public String getBaseUrl();

    public String getClientBaseUrl();

    public String getH5BaseUrl();

    public String getMH5BaseUrl();

    public String getPayBaseUrl();

    public String getMobileLoginUrl();

    public String getThirdLoginUrl();

    public String getMobileRegisterUrl();

    public String getEmailRegisterUrl();

    public String getEmailLoginUrl();

    public String getSendEmailValidateUrl();

    public String getCheckEmailCodeUrl();

    public String getCheckTokenUrl();

    public String getRefreshTokenUrl();

    public String getMobileLoginPasswordUrl();

    public String getResetPasswordUrl();

    public String getSmsUrl();

    public String getCaptchaUrl();

    public String getSmsCheckUrl();

    public String getCartListUrl();


    public String getUserinfoUrl();

    public String getUpdateAvatarUrl();

    public String getUpdatePasswordUrl();

    public String getUpdateGenderUrl();

    public String getUpdateFreshUrl();

    public String getModifyNicknameUrl();

    /**
     * Several user-scoped URLs from here on contain bracketed markers that the implementation
     * leaves unsubstituted.
     */
    public String getUserSinglePeriodBetCodeUrl();

    public String getBettingOrderUrl();

    public String getOrderInfoUrl();

    public String getShipAddressUrl();

    public String getShipAddressUpdateUrl();

    public String getShipAddressDeleteUrl();

    public String getCountryUrl();

    public String getProvinceUrl();

    public String getCityUrl();

    public String getAreaUrl();

    public String getVirtualAddressUrl();
    public String getVirtualAddressClearUrl();

    public String getCouponUrl();

    public String getRewardUnReadUrl();

    public String getRewardMarkAsReadUrl();

    public String getShareUploadAuthUrl();

    public String getUploadAuthUrl();

    public String getHotkeyhUrl();

    public String getBannerUrl();

    /**
     * The returned URL already includes a query string.
     */
    public String getLuckAlgUrl();

    public String getGoodsCategoryUrl();

    public String getGoodsListUrl();

    public String getGoodsTenListUrl();

    public String getGoodsDetailUrl();

    public String getGoodsDetailBetRecordsUrl();

    public String getGoodsAnnouncedUrl();
    public String getLastestAnnouncedUrl();

    public String getGoodsSearchUrl();

    public String getCenterBindCodeUrl();

    public String getCheckCodeUrl();

    public String getWxPayUrl();
    public String getZxWxPayUrl();
    public String getAlipayUrl();
    public String getIAppPayUrl();

    /**
     * In BaseUrlImpl this returns an H5 page URL, not one under the pay root.
     */
    public String getIPayNowUrl();

    public String getPayParamUrl();

    public String getAppUpdateUrl();

    public String getAppConfigUrl();

    /**
     * This and getGoodsTdUrl are the only getters whose values BaseUrlImpl derives from system
     * properties instead of a root.
     */
    public String getDeviceTdUrl();

    public String getGoodsTdUrl();

    public String getClientConfigUrl();

    public String getSplashBgUrl();

    public String getPhoneDeviceUrl();
    public String getUiModuleUrl();
    public String getProfileMergeUrl();
    public String getMobileBindUrl();
    public String getModifyMobileUrl();

    public String getAddShareUrl();

    public String getPayDiscountUrl();

    /**
     * These getters omit the Url suffix but return complete URLs.
     */
    public String getLotteryRecord();
    public String getWinRecord();
    public String getWinRecordDetail();
    public String getChargeRecord();
    public String getShareWin();
    /**
     * The returned URL carries a timestamp query that was fixed when the implementation last built
     * its URLs.
     */
    public String getH5VersionUrl();
    public String getAboutUrl();
    public String getContactTeamUrl();
    public String getAgreementUrl();
    public String getFAQUrl();
    public String getFindUrl();

    public String getOtherUserDetailUrl();

    public String getMaintenanceUrl();

    public String getMakeMoneyUrl();
    public String getMakeMoneyIntroUrl();

    public String getGoodsDetailShareUrl();

    public String getBonus();

    public String getNotificationUrl();

    public String getFeedbackUrl();
    public String getUIFeedbackUrl();

    public String getFavoriteOperUrl();

    /**
     * BaseUrlImpl implements this as the client root plus /phone/patch_droid.
     */
    public String getHotFixPatchUrl();
}
