package com.garlator.sharelogin.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garlator.sharelogin.ShareBlock;
import com.garlator.sharelogin.base.ThirdPartUser;
import com.garlator.sharelogin.base.login.LoginListener;
import com.garlator.sharelogin.base.share.ShareListener;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with its answer to a login or a share. The answer goes to the listener
 * of the latest request and the screen closes. A login's auth code travels in
 * ThirdPartUser.platform.
 */
public class WeChatHandlerActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ShareBlock.getInstance().getAppKey(), true);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            LoginListener listener = WeChatLoginManager.loginListener;
            WeChatLoginManager.loginListener = null;
            if (listener == null) {
                return;
            }
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ThirdPartUser user = new ThirdPartUser();
                user.platform = ((SendAuth.Resp) resp).code;
                listener.onSuccess(user);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel();
            } else {
                listener.onError(resp.errStr);
            }
        } else {
            ShareListener listener = WeChatShareManager.shareListener;
            WeChatShareManager.shareListener = null;
            if (listener == null) {
                return;
            }
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onComplete();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel();
            } else {
                listener.onError(resp.errStr);
            }
        }
    }
}
