/*
 * Drives Weibo OAuth login through the Weibo SDK's single-sign-on handler and reports the outcome
 * to a LoginListener. login clears the stored token, builds AuthInfo from the ShareBlock client
 * id, secret and redirect URI, and starts authorization. The host must then pass its activity
 * results to handleAuthResult so the shared static handler can finish. AuthLoginListener receives
 * the result, saves a valid token through AccessTokenKeeper and hands the caller a ThirdPartUser
 * carrying that token.
 */
package com.garlator.sharelogin.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.garlator.sharelogin.ShareBlock;
import com.garlator.sharelogin.base.ThirdPartUser;
import com.garlator.sharelogin.base.login.ILoginManager;
import com.garlator.sharelogin.base.login.LoginListener;
import com.garlator.sharelogin.weibo.model.User;

public class WeiBoLoginManager implements ILoginManager {
    LoginListener listener;
    Oauth2AccessToken token;
    /**
     * Static, so it is shared by every instance: handleAuthResult on any manager forwards to the
     * handler created by the most recent login call.
     */
    private static SsoHandler ssoHandler;
    private String appKey;
    Context context;
    private RequestListener userInfoListener = new RequestListener() {

        @Override
        public void onWeiboException(WeiboException e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }

        @Override
        public void onComplete(String response) {

            if (!TextUtils.isEmpty(response)) {
                User weibouser = User.parse(response);
                ThirdPartUser user = new ThirdPartUser();
                user.setAvatarUrl(weibouser.avatarUrl);
                user.setAccessToken(weibouser.accessToken);
                user.setNickname(weibouser.nickname);
                user.setGender(weibouser.gender);
                if (listener != null) {
                    listener.onSuccess(user);
                }
            }
        }
    };

    public WeiBoLoginManager(Context context) {
        this.context = context;
        appKey = ShareBlock.getInstance().getClientId();
    }

    /**
     * Does nothing until login has created the handler; requestCode, resultCode and data are
     * passed through unchanged.
     */
    public void handleAuthResult(int requestCode, int resultCode, Intent data) {
        if (null != ssoHandler) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void login(final LoginListener listener) {
        this.listener = listener;
        // The previously saved token is wiped before authorizing, so a cancelled or failed attempt
        // leaves no stored token behind.
        AccessTokenKeeper.clear(context);
        AuthInfo authInfo = new AuthInfo(context, appKey, ShareBlock.getInstance().getClientSecret(),
                ShareBlock.getInstance().getRedirectUri());
        // The cast requires the Context given to the constructor to be an Activity; any other
        // Context throws ClassCastException here.
        ssoHandler = new SsoHandler((Activity) context, authInfo);
        ssoHandler.authorize(new AuthLoginListener());

    }

    class AuthLoginListener implements WeiboAuthListener {
        @Override
        public void onWeiboException(WeiboException e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }

        @Override
        public void onComplete(Bundle bundle) {
            // 从 Bundle 中解析 Token
            Oauth2AccessToken parsedToken = Oauth2AccessToken.parseAccessToken(bundle);
            // A null token, or one failing isSessionValid, goes to onError with "invalid token"
            // and nothing is saved.
            if (parsedToken != null && parsedToken.isSessionValid()) {
                token = parsedToken;
                // 保存 Token
                AccessTokenKeeper.save(context, token);
                if (listener != null) {
                    ThirdPartUser user = new ThirdPartUser();
                    // Only userId is filled in, and it holds the access token string; no other
                    // user fields are set.
                    user.userId = token.getToken();
                    listener.onSuccess(user);
                }
            } else if (listener != null) {
                listener.onError("invalid token");
            }
        }

        @Override
        public void onCancel() {
            if (listener!=null) {
                listener.onCancel();
            }
        }
    }
}
