package com.garlator.sharelogin.wechat;

import android.content.Context;

import com.garlator.sharelogin.ShareBlock;
import com.garlator.sharelogin.base.login.ILoginManager;
import com.garlator.sharelogin.base.login.LoginListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login. WeChat answers through the app's WXEntryActivity, a WeChatHandlerActivity, which
 * hands the auth code to the listener of the latest login.
 */
public class WeChatLoginManager implements ILoginManager {
    public static final String SCOPE_USER_INFO = "snsapi_userinfo";

    static LoginListener loginListener;

    private IWXAPI api;

    public WeChatLoginManager(Context context) {
        String appId = ShareBlock.getInstance().getAppKey();
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    @Override
    public void login(LoginListener listener) {
        loginListener = listener;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USER_INFO;
        req.state = String.valueOf(System.currentTimeMillis());
        if (!api.sendReq(req)) {
            loginListener = null;
            listener.onError("WeChat is not installed");
        }
    }
}
