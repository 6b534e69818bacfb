/*
 * Sends text, image, text-plus-image or music posts to Weibo through the SDK's share API and
 * relays the result to a ShareListener. share picks a builder by the content's type code, and each
 * builder fills a WeiboMultiMessage and tags the request with a transaction id from ShareUtil.
 * Every builder ends in sendRequest, which attaches AuthInfo and whatever token AccessTokenKeeper
 * has stored, then saves the token returned on completion. The share API exists only if a client
 * id was configured when the manager was built.
 */
package com.garlator.sharelogin.weibo;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.garlator.sharelogin.ShareBlock;
import com.garlator.sharelogin.base.share.IShareManager;
import com.garlator.sharelogin.base.share.ShareContent;
import com.garlator.sharelogin.base.share.ShareListener;
import com.garlator.sharelogin.util.ShareUtil;

public class WeiBoShareManager implements IShareManager {
    Activity activity;

    /**
     * 微博分享接口实例
     */
    private IWeiboShareAPI shareApi;
    private String appKey;
    private String redirectUrl;
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";
    /**
     * Replaced by every share call, so callbacks still arriving from an earlier request are
     * reported to the newest listener.
     */
    ShareListener listener;

    public WeiBoShareManager(Activity activity) {
        this.activity = activity;
        appKey = ShareBlock.getInstance().getClientId();
        redirectUrl = ShareBlock.getInstance().getClientSecret();
        // With an empty client id shareApi stays null, and share later returns without calling the
        // listener.
        if (!TextUtils.isEmpty(appKey)) {
            shareApi = WeiboShareSDK.createWeiboAPI(activity, appKey);
            shareApi.registerApp();
        }
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject createTextObject(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    /**
     * A fresh AuthInfo with the app key, redirectUrl and SCOPE is built for each request.
     */
    private void sendRequest(SendMultiMessageToWeiboRequest request) {
        // 发送请求消息到微博，唤起微博分享界面
        AuthInfo authInfo = new AuthInfo(activity, appKey,
                redirectUrl, SCOPE);
        Oauth2AccessToken accessToken = AccessTokenKeeper.read(activity);
        // Falls back to an empty string when nothing is stored, so sendRequest always receives a
        // non-null token.
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }

        shareApi.sendRequest(activity, request, authInfo, token, new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException e) {
                if (listener != null) {
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void onComplete(Bundle bundle) {
                // The bundle is parsed into a token and stored before the listener hears
                // onComplete, so the next share reads it back in sendRequest.
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                AccessTokenKeeper.save(activity, newToken);
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

    }

    /**
     *    分享文本
     */
    private void shareText(ShareContent shareContent) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = createTextObject(shareContent.getText());

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The prefix passed to createTransaction differs per content kind: sinatext, sinapic,
        // sinawebpage and sinamusic.
        request.transaction = ShareUtil.createTransaction("sinatext");
        request.multiMessage = weiboMessage;
        sendRequest(request);
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject createImageObject(String imagePath) {
        ImageObject imageObject = null;
        try {
            imageObject = new ImageObject();
            // decodeFile returns null for a missing or unreadable path, and that null bitmap is
            // handed to setImageObject as is.
            imageObject.setImageObject(BitmapFactory.decodeFile(imagePath));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            imageObject = null;
        }
        return imageObject;
    }

    /**
     *    分享图片
     *    使用图片路径
     */
    private void shareImage(ShareContent shareContent) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.imageObject = createImageObject(shareContent.getImagePath());
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = ShareUtil.createTransaction("sinapic");
        request.multiMessage = weiboMessage;
        sendRequest(request);
    }

    private void shareWebpage(ShareContent shareContent) {

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = createTextObject(shareContent.getText());
        // The webpage share sends a text object and an image object; getUrl is not read here.
        weiboMessage.imageObject = createImageObject(shareContent.getImagePath());

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = ShareUtil.createTransaction("sinawebpage");
        request.multiMessage = weiboMessage;
        sendRequest(request);

    }

    private void shareMusic(ShareContent shareContent) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.mediaObject = createMusicObject(shareContent);
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = ShareUtil.createTransaction("sinamusic");
        request.multiMessage = weiboMessage;
        sendRequest(request);

    }

    private MusicObject createMusicObject(ShareContent shareContent) {
        MusicObject mediaObject = new MusicObject();
        // A fresh GUID on each call, so two music shares of the same content get different
        // identifiers.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = shareContent.getTitle();
        mediaObject.description = shareContent.getText();

        // 设置缩略图
        mediaObject.setThumbImage(BitmapFactory.decodeFile(shareContent.getImagePath()));
        // The content's URL becomes the action link, while both data URLs take the redirectUrl
        // field.
        mediaObject.actionUrl = shareContent.getUrl();
        mediaObject.dataUrl = redirectUrl;
        mediaObject.dataHdUrl = redirectUrl;
        // Duration is a fixed 10 whatever the content.
        mediaObject.duration = 10;
        mediaObject.defaultText = shareContent.getText();
        return mediaObject;
    }

    @Override
    public void share(ShareContent shareContent, ShareListener listener) {
        this.listener = listener;
        if (shareApi != null) {
            int type = shareContent.getType();
            // Type codes: 1 text, 2 image, 3 text plus image, 4 music; any other value sends
            // nothing and never calls the listener.
            switch (type) {
                case 1:
                    shareText(shareContent);
                    break;
                case 2:
                    shareImage(shareContent);
                    break;
                case 3:
                    shareWebpage(shareContent);
                    break;
                case 4:
                    shareMusic(shareContent);
                    break;
            }
        }

    }
}
