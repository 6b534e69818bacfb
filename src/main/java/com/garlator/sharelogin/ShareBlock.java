/*
 * Keeps the app's login and share credentials in one lazily created instance, filled through
 * chained setters and read back through getters. The static onActivityResult forwards an activity
 * result to the login manager in use, picking the handler by the manager's concrete class.
 */
package com.garlator.sharelogin;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.garlator.sharelogin.base.login.ILoginManager;
import com.garlator.sharelogin.qq.QQLoginManager;
import com.garlator.sharelogin.weibo.WeiBoLoginManager;

public class ShareBlock {

    private static ShareBlock instance;

    private ShareBlock() {
    }

    /**
     * Creates the instance on the first call, and later calls return that same object, so values
     * set on it last for the life of the process.
     */
    public static ShareBlock getInstance() {
        if (instance == null) {
            instance = new ShareBlock();
        }
        return instance;
    }

    private String appId;
    private String appKey;
    private String appSecret;
    private String packageName;
    private String signature;

    /**
     * Pass the activity's result through unchanged. A QQLoginManager gets only results whose
     * request code matches the value below, a WeiBoLoginManager gets every result, and any other
     * manager, or null, is ignored.
     */
    public static void onActivityResult(ILoginManager iLoginManager, int requestCode, int resultCode, Intent data) {

        if (iLoginManager != null && iLoginManager instanceof QQLoginManager) {
            // request code of the QQ login flow
            if (requestCode == 11101) {
                ((QQLoginManager) iLoginManager).handleActivityResult(requestCode, resultCode, data);
            }
        } else if (iLoginManager != null && iLoginManager instanceof WeiBoLoginManager) {
            ((WeiBoLoginManager) iLoginManager).handleAuthResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each setter stores its values and returns this so calls can be chained, for example
     * getInstance().setAppId(id).setPackageInfo(pkg, sig).
     */
    public ShareBlock setAppId(@NonNull String appId) {
        this.appId = appId;
        return this;
    }

    public ShareBlock setAppKeyAndSecret(@NonNull String appKey, @NonNull String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        return this;
    }

    public ShareBlock setClientInfo(@NonNull String clientId, @NonNull String clientSecret, @NonNull String redirectUrl) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.redirectUri = redirectUrl;
        return this;
    }

    public ShareBlock setPackageInfo(@NonNull String packageName, @NonNull String signature) {
        this.packageName = packageName;
        this.signature = signature;
        return this;
    }


    public String getAppSecret() {
        return appSecret;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getSignature() {
        return signature;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * These are set together by setClientInfo, whose redirectUrl argument is stored here as
     * redirectUri.
     */
    private String clientId;
    private String clientSecret;
    private String redirectUri;


}
