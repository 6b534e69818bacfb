/*
 * Wraps the account HTTP calls for the signed-in user. Most methods take a URL template from
 * BaseUrls and replace "[id]" with the stored user id. They then append "?token=" and the stored
 * token, send the request through HttpHelper, and parse the reply with Jsoner. Every method except
 * saveUserInfo catches all exceptions and returns a fallback value (-1, 0 or null) instead of
 * throwing. saveUserInfo, fetchPayOptions and updateAvatar also copy server values into the
 * account preferences. The four injected fields must be set before any call.
 */
package com.solbetia.duobao.requests.account;

import android.content.Context;
import android.text.TextUtils;

import com.solbetia.duobao.OtherPrefHelper;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.BindPhoneResponse;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.PayDiscountResponse;
import com.solbetia.duobao.beans.PayOption;
import com.solbetia.duobao.beans.PayParamsResponse;
import com.solbetia.duobao.beans.UserInfo;
import com.solbetia.duobao.beans.user.BindCodeRequest;
import com.solbetia.duobao.beans.user.ContactMobileRequest;
import com.solbetia.duobao.beans.user.NickNameRequest;
import com.solbetia.duobao.beans.user.ResetPasswordRequest;
import com.solbetia.duobao.beans.user.UpdateAvatarRequest;
import com.solbetia.duobao.beans.user.UpdateAvatarResponse;
import com.solbetia.duobao.beans.user.UpdatePasswordRequest;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.helper.HttpHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class UserInfoHttpHandler {

    /**
     * Set by the inject adapter, not by a constructor. On a handler that was never injected, the
     * try-wrapped methods return their fallback value through the caught NullPointerException, but
     * saveUserInfo throws it.
     */
    @Inject
    BaseUrls baseUrls;
    @Inject
    HttpHelper httpHelper;
    @Inject
    AccountManagerHelper accountManagerHelper;
    @Inject
    OtherPrefHelper otherPrefHelper;


    /**
     * Returns the server's ret, or -1 for an empty reply or any exception. A server ret of -1
     * therefore looks the same as a local failure. The reset URL is used as given, with no id or
     * token appended.
     */
    public int resetPassword(ResetPasswordRequest resetPasswordRequest) {
        try {
            String json = resetPasswordRequest.toJson();
            String url = baseUrls.getResetPasswordUrl();
            String s = httpHelper.postJson(url, json, 10000, -1L);
            if (!TextUtils.isEmpty(s)) {
                BaseResponse baseResponse = Jsoner.getInstance().fromJson(s, BaseResponse.class);
                return baseResponse.ret;
            }
        } catch (Exception e) {}
        return -1;
    }

    public int modifyNickname(String nickname) {
        try {
            NickNameRequest nickNameRequest = new NickNameRequest();
            nickNameRequest.nickname = nickname;
            String json = nickNameRequest.toJson();
            AccountPref_ accountPrefs = accountManagerHelper.getPrefs();
            // String.replace substitutes every literal "[id]". For user id 42 and token t, a
            // template ".../[id]/x" becomes ".../42/x?token=t". The token is appended without URL
            // encoding.
            String url = baseUrls.getModifyNicknameUrl().
                    replace("[id]", Integer.toString(accountPrefs.getUserId().get()))
                    + "?token=" + accountPrefs.getToken().get();
            String s = httpHelper.postJson(url, json, 10000, -1L);
            if (!TextUtils.isEmpty(s)) {
                BaseResponse baseResponse = Jsoner.getInstance().fromJson(s, BaseResponse.class);
                return baseResponse.ret;
            }
        } catch (Exception e) {}
        return -1;
    }

    /**
     * Has no empty-reply check, so any reply goes straight to the parser. Any failure, including a
     * parse failure, returns 0 rather than -1, and the check URL carries no id or token.
     */
    public int checkBindCode(String bindCode, Context context) {
        int ret = 0;
        try {
            BindCodeRequest bindCodeRequest = new BindCodeRequest(bindCode,context);
            String s = httpHelper.postJson(baseUrls.getCheckCodeUrl(), bindCodeRequest.toJson(), 10000, -1L);
            ret = Jsoner.getInstance().fromJson(s, BaseResponse.class).ret;
        } catch (Exception e) {}
        return ret;
    }

    /**
     * Sends the old and new passwords in the body. Returns the server's ret, or -1 on an empty
     * reply or any exception.
     */
    public int updatePassword(String passwordOld, String password) {
        try {
            UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest();
            updatePasswordRequest.password = password;
            updatePasswordRequest.password_old = passwordOld;
            AccountPref_ accountPrefs = accountManagerHelper.getPrefs();
            String url = baseUrls.getUpdatePasswordUrl().
                    replace("[id]", Integer.toString(accountPrefs.getUserId().get()))
                    + "?token=" + accountPrefs.getToken().get();
            String s = httpHelper.postJson(url, updatePasswordRequest.toJson(), 10000, -1L);
            if (!TextUtils.isEmpty(s)) {
                BaseResponse baseResponse = Jsoner.getInstance().fromJson(s, BaseResponse.class);
                return baseResponse.ret;
            }
        } catch (Exception e) {}
        return -1;
    }

    /**
     * Returns the raw parsed response, whatever its ret, or null on failure. Pass it to
     * saveUserInfo, which decides whether it is stored.
     */
    public UserInfo fetchUserInfo() {
        try {
            AccountPref_ accountPrefs = accountManagerHelper.getPrefs();
            final String url = baseUrls.getUserinfoUrl().
                    replace("[id]", Integer.toString(accountPrefs.getUserId().get()))
                    + "?token=" + accountPrefs.getToken().get();
            final String s = httpHelper.get(url, 10000, -1L);
            if (!TextUtils.isEmpty(s)) {
                return Jsoner.getInstance().fromJson(s, UserInfo.class);
            }
        } catch (Exception e) {}
        return null;
    }

    public void saveUserInfo(final UserInfo userInfo) {
        // Stores nothing unless the reply exists, has ret 1 and carries data. This makes it safe
        // to pass fetchUserInfo's result straight in, even when that result is null.
        if (userInfo == null || userInfo.ret != 1 || userInfo.data == null) {
            return;
        }
        AccountPref_ accountPrefs = accountManagerHelper.getPrefs();
        // Twelve account fields are written one by one. If a later put throws, the earlier ones
        // stay written, and nothing here catches that exception.
        accountPrefs.getMobileNumber().put(userInfo.data.mobile_number);
        accountPrefs.getBalance().put(userInfo.data.balance);
        accountPrefs.getEmail().put(userInfo.data.email);
        accountPrefs.getNickName().put(userInfo.data.nickname);
        accountPrefs.getContactMobile().put(userInfo.data.contact_mobile);
        accountPrefs.getGender().put(userInfo.data.gender);
        accountPrefs.getAvatar().put(userInfo.data.avatar);
        accountPrefs.getType().put(userInfo.data.type);
        accountPrefs.getHavePassword().put(userInfo.data.have_password);
        accountPrefs.getIsFresh().put(userInfo.data.fresh);
        accountPrefs.getBrokerage().put(userInfo.data.brokerage);
        accountPrefs.getBindShow().put(userInfo.data.bind_show);
        // The bind code goes to the separate preferences store behind OtherPrefHelper, not to the
        // account preferences.
        otherPrefHelper.getPrefs().getBindCode().put(userInfo.data.bind_code);
    }

    public int updateGender(int gender) {
        try {
            // The JSON is built by concatenation, which needs no escaping because gender is an
            // int. For example, gender 2 gives {"gender":2}.
            String json = "{\"gender\":" + gender + "}";
            AccountPref_ accountPrefs = accountManagerHelper.getPrefs();
            String url = baseUrls.getUpdateGenderUrl().
                    replace("[id]", Integer.toString(accountPrefs.getUserId().get()))
                    + "?token=" + accountPrefs.getToken().get();
            String s = httpHelper.postJson(url, json, 10000, -1L);
            if (!TextUtils.isEmpty(s)) {
                BaseResponse baseResponse = Jsoner.getInstance().fromJson(s, BaseResponse.class);
                return baseResponse.ret;
            }
        } catch (Exception e) {}
        return -1;
    }

    /**
     * Unlike updatePassword and updateGender, this returns 0, not -1, on an empty reply or
     * failure.
     */
    public int modifyMobile(String newMobile, String verCode) {
        try {
            ContactMobileRequest contactMobileRequest = new ContactMobileRequest();
            contactMobileRequest.mobile_number = newMobile;
            contactMobileRequest.code = verCode;
            String json = contactMobileRequest.toJson();
            AccountPref_ accountPrefs = accountManagerHelper.getPrefs();
            String url = baseUrls.getModifyMobileUrl().
                    replace("[id]", Integer.toString(accountPrefs.getUserId().get()))
                    + "?token=" + accountPrefs.getToken().get();
            String s = httpHelper.postJson(url, json, 10000, -1L);
            if (!TextUtils.isEmpty(s)) {
                BaseResponse baseResponse = Jsoner.getInstance().fromJson(s, BaseResponse.class);
                return baseResponse.ret;
            }
        } catch (Exception e) {}
        return 0;
    }


    /**
     * Sends the same URL and body as modifyMobile but returns the whole BindPhoneResponse, or null
     * on an empty reply or failure.
     */
    public BindPhoneResponse bindContactMobile(String mobile, String code) {
        try {
            ContactMobileRequest contactMobileRequest = new ContactMobileRequest();
            contactMobileRequest.mobile_number = mobile;
            contactMobileRequest.code = code;
            String json = contactMobileRequest.toJson();
            AccountPref_ accountPrefs = accountManagerHelper.getPrefs();
            String url = baseUrls.getModifyMobileUrl().
                    replace("[id]", Integer.toString(accountPrefs.getUserId().get()))
                    + "?token=" + accountPrefs.getToken().get();
            String s = httpHelper.postJson(url, json, 10000, -1L);
            if (!TextUtils.isEmpty(s)) {
                return Jsoner.getInstance().fromJson(s, BindPhoneResponse.class);
            }
        } catch (Exception e) {}
        return null;
    }

    /**
     * Has no empty-reply check. A missing data object causes a NullPointerException, which is
     * caught, and the method returns null.
     */
    public ArrayList<PayOption> fetchPayOptions() {
        try {
            AccountPref_ accountPrefs = accountManagerHelper.getPrefs();
            final String url = baseUrls.getPayParamUrl().
                    replace("[id]", Integer.toString(accountPrefs.getUserId().get()))
                    + "?token=" + accountPrefs.getToken().get();
            final String s = httpHelper.get(url, 10000, -1L);
            PayParamsResponse payParamsResponse = Jsoner.getInstance().fromJson(s, PayParamsResponse.class);
            // The stored balance is overwritten only by a positive value. If 50 is stored and the
            // reply says 0, the preferences keep 50.
            if (payParamsResponse.data.balance > 0) {
                accountPrefs.getBalance().put(payParamsResponse.data.balance);
            }
            return payParamsResponse.data.options;
        } catch (Exception e) {
            //do nothing
        }
        return null;
    }


    /**
     * The body is built like updateGender's, so type 3 gives {"type":3}. The reply is parsed
     * without an empty check, and any failure returns -1.
     */
    public int updateFresh(final int type) {
        try {
            String json = "{\"type\":" + type + "}";
            AccountPref_ accountPrefs = accountManagerHelper.getPrefs();
            String url = baseUrls.getUpdateFreshUrl().
                    replace("[id]", Integer.toString(accountPrefs.getUserId().get()))
                    + "?token=" + accountPrefs.getToken().get();
            String s = httpHelper.postJson(url, json, 10000, -1L);
            return Jsoner.getInstance().fromJson(s, BaseResponse.class).ret;
        } catch (Exception e) {
            //do nothing
        }
        return -1;
    }

    /**
     * Returns the server's ret, or -1 on an empty reply or failure.
     */
    public int updateAvatar(final String avatarFilename) {
        try {
            UpdateAvatarRequest updateAvatarRequest = new UpdateAvatarRequest();
            updateAvatarRequest.avatar_filename = avatarFilename;
            AccountPref_ accountPrefs = accountManagerHelper.getPrefs();
            String url = baseUrls.getUpdateAvatarUrl().
                    replace("[id]", Integer.toString(accountPrefs.getUserId().get()))
                    + "?token=" + accountPrefs.getToken().get();
            String s = httpHelper.postJson(url, updateAvatarRequest.toJson(), 10000, -1L);
            if (!TextUtils.isEmpty(s)) {
                UpdateAvatarResponse updateAvatarResponse = Jsoner.getInstance().fromJson(s, UpdateAvatarResponse.class);
                // The stored avatar is updated only on ret 1. It takes the avatar value from the
                // response, not the filename that was sent.
                if (updateAvatarResponse.ret == 1) {
                    accountManagerHelper.getPrefs().getAvatar().put(updateAvatarResponse.avatar);
                }
                return updateAvatarResponse.ret;
            }
        } catch (Exception e) {
            //do nothing
        }
        return -1;
    }

    /**
     * Uses the same request body as checkBindCode, but on a URL carrying the user id and token.
     * Returns 0 on any failure.
     */
    public int bindCenterCode(String bindCode, Context context) {
        int ret = 0;
        try {
            BindCodeRequest bindCodeRequest = new BindCodeRequest(bindCode,context);
            AccountPref_ accountPrefs = accountManagerHelper.getPrefs();
            String url = baseUrls.getCenterBindCodeUrl().
                    replace("[id]", Integer.toString(accountPrefs.getUserId().get()))
                    + "?token=" + accountPrefs.getToken().get();
            String s = httpHelper.postJson(url, bindCodeRequest.toJson(), 10000, -1L);
            ret = Jsoner.getInstance().fromJson(s, BaseResponse.class).ret;
        } catch (Exception e) {}
        return ret;
    }

    /**
     * Sends the same request as resetPassword but returns the whole parsed response, or null. This
     * gives callers fields beyond ret.
     */
    public BaseResponse requestResetPassword(ResetPasswordRequest resetPasswordRequest) {
        try {
            String json = resetPasswordRequest.toJson();
            String url = baseUrls.getResetPasswordUrl();
            String s = httpHelper.postJson(url, json, 10000, -1L);
            if (!TextUtils.isEmpty(s)) {
                return Jsoner.getInstance().fromJson(s, BaseResponse.class);
            }
        } catch (Exception e) {}
        return null;
    }

    /**
     * Calls the discount URL as given, with no id or token. Returns only the data part of the
     * response, or null if the request or parsing fails, including when the reply has no body.
     */
    public PayDiscountResponse.Data fetchPayDiscount() {
        try {
            final String url = baseUrls.getPayDiscountUrl();
            final String s = httpHelper.get(url, 10000, -1L);
            return Jsoner.getInstance().fromJson(s, PayDiscountResponse.class).data;
        } catch (Exception e) {
            //do nothing
        }
        return null;
    }

    /**
     * Uses modifyMobile's body on the profile-merge URL. Returns the server's ret, or 0 on an
     * empty reply or failure.
     */
    public int mergeProfile(String mobileNumber, String verCode) {
        try {
            ContactMobileRequest contactMobileRequest = new ContactMobileRequest();
            contactMobileRequest.mobile_number = mobileNumber;
            contactMobileRequest.code = verCode;
            String json = contactMobileRequest.toJson();
            AccountPref_ accountPrefs = accountManagerHelper.getPrefs();
            String url = baseUrls.getProfileMergeUrl().
                    replace("[id]", Integer.toString(accountPrefs.getUserId().get()))
                    + "?token=" + accountPrefs.getToken().get();
            String s = httpHelper.postJson(url, json, 10000, -1L);
            if (!TextUtils.isEmpty(s)) {
                return Jsoner.getInstance().fromJson(s, BaseResponse.class).ret;
            }
        } catch (Exception e) {}
        return 0;
    }
}
