package com.garlator.sharelogin.qq;

import android.app.Activity;
import android.os.Bundle;

import com.garlator.sharelogin.ShareBlock;
import com.garlator.sharelogin.base.share.ShareContentWebPage;
import com.garlator.sharelogin.base.share.ShareListener;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Shares a web page to QQ; type 1 opens QZone, any other type a QQ chat.
 */
public class QQShareManager {
    public static final int TYPE_QZONE = 1;

    private Activity activity;
    private Tencent tencent;

    public QQShareManager(Activity activity) {
        this.activity = activity;
        tencent = Tencent.createInstance(ShareBlock.getInstance().getPackageName(), activity);
    }

    public void share(ShareContentWebPage content, int type, final ShareListener listener) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, content.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content.getText());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, content.getUrl());
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, content.getImagePath());
        if (type == TYPE_QZONE) {
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        }
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                listener.onComplete();
            }

            @Override
            public void onError(UiError error) {
                listener.onError(error.errorMessage);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }
}
