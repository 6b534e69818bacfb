package com.garlator.sharelogin.wechat;

import android.content.Context;

import com.garlator.sharelogin.ShareBlock;
import com.garlator.sharelogin.base.share.ShareContentWebPage;
import com.garlator.sharelogin.base.share.ShareListener;
import com.garlator.sharelogin.util.ShareUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat; type 1 posts to the moments timeline, any other type to a chat.
 * The answer comes back through WeChatHandlerActivity.
 */
public class WeChatShareManager {
    public static final int TYPE_TIMELINE = 1;

    static ShareListener shareListener;

    private IWXAPI api;

    public WeChatShareManager(Context context) {
        String appId = ShareBlock.getInstance().getAppKey();
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public void share(ShareContentWebPage content, int type, ShareListener listener) {
        shareListener = listener;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = content.getUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = content.getTitle();
        message.description = content.getText();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareUtil.createTransaction("webpage");
        req.message = message;
        req.scene = (type == TYPE_TIMELINE) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            shareListener = null;
            listener.onError("WeChat is not installed");
        }
    }
}
