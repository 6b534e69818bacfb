/*
 * Stand-in for Weibo's Android SDK 3.x (no registry serves it): the members this app calls.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Asks the Weibo app for authorization and reads its answer. authorize() starts the app for a
 * result; the activity hands that result to authorizeCallBack. An OK result carrying an
 * access_token completes, one carrying an error fails, anything else is a cancel.
 */
public class SsoHandler {
    public static final String ACTION_AUTHORIZE = "com.sina.weibo.sdk.action.AUTHORIZE";
    public static final int REQUEST_CODE_SSO_AUTH = 32973;

    private final Activity activity;
    private final AuthInfo authInfo;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        Intent intent = new Intent(ACTION_AUTHORIZE);
        intent.putExtra("appKey", authInfo.getAppKey());
        intent.putExtra("redirectUri", authInfo.getRedirectUrl());
        intent.putExtra("scope", authInfo.getScope());
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_SSO_AUTH);
        } catch (ActivityNotFoundException e) {
            listener.onWeiboException(new WeiboException("Weibo is not installed"));
        }
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("error")) {
            listener.onWeiboException(new WeiboException(data.getStringExtra("error")));
        } else if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("access_token")) {
            listener.onComplete(data.getExtras());
        } else {
            listener.onCancel();
        }
    }
}
