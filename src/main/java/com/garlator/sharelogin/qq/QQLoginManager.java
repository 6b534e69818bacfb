package com.garlator.sharelogin.qq;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.garlator.sharelogin.ShareBlock;
import com.garlator.sharelogin.base.ThirdPartUser;
import com.garlator.sharelogin.base.login.ILoginManager;
import com.garlator.sharelogin.base.login.LoginListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ login. ShareBlock's package info holds the QQ app id and the scope. The result comes back
 * through the host activity, which must hand it to handleActivityResult.
 */
public class QQLoginManager implements ILoginManager {
    private Activity activity;
    private Tencent tencent;
    private LoginListener listener;

    /**
     * Maps QQ's answer onto ThirdPartUser: the access token goes into userId, which the app sends
     * as the login key.
     */
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject json = (JSONObject) response;
            String accessToken = json.optString("access_token");
            if (TextUtils.isEmpty(accessToken)) {
                listener.onError("no access token");
                return;
            }
            ThirdPartUser user = new ThirdPartUser();
            user.userId = accessToken;
            user.setAccessToken(accessToken);
            user.setUnionId(json.optString("openid"));
            listener.onSuccess(user);
        }

        @Override
        public void onError(UiError error) {
            listener.onError(error.errorMessage);
        }

        @Override
        public void onCancel() {
            listener.onCancel();
        }
    };

    public QQLoginManager(Activity activity) {
        this.activity = activity;
        tencent = Tencent.createInstance(ShareBlock.getInstance().getPackageName(), activity);
    }

    @Override
    public void login(LoginListener listener) {
        this.listener = listener;
        tencent.login(activity, ShareBlock.getInstance().getSignature(), loginListener);
    }

    /**
     * Does nothing before login() has been called.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }
}
