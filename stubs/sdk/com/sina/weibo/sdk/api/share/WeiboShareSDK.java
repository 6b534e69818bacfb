/*
 * Stand-in for Weibo's Android SDK 3.x (no registry serves it): the members this app calls.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Hands a message to the Weibo app, which posts it: the text, the image and the media object's
 * title and link travel as extras of one intent.
 */
public class WeiboShareSDK {
    public static final String ACTION_SHARE = "com.sina.weibo.sdk.action.SHARE";

    public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request, AuthInfo authInfo, String token,
                                       WeiboAuthListener listener) {
                Intent intent = new Intent(ACTION_SHARE);
                intent.putExtra("appKey", appKey);
                intent.putExtra("token", token);
                intent.putExtra("transaction", request.transaction);
                if (request instanceof SendMultiMessageToWeiboRequest) {
                    WeiboMultiMessage message = ((SendMultiMessageToWeiboRequest) request).multiMessage;
                    if (message.textObject != null) {
                        intent.putExtra("text", message.textObject.text);
                    }
                    if (message.imageObject != null) {
                        intent.putExtra("image", message.imageObject.bitmap);
                    }
                    if (message.mediaObject != null) {
                        intent.putExtra("title", message.mediaObject.title);
                        intent.putExtra("url", message.mediaObject.actionUrl);
                    }
                }
                try {
                    activity.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    listener.onWeiboException(new WeiboException("Weibo is not installed"));
                    return false;
                }
            }
        };
    }
}
