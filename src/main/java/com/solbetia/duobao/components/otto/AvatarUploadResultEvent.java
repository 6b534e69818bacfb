package com.solbetia.duobao.components.otto;

import com.qiniu.android.http.ResponseInfo;

/**
 * 头像上传结果
 */
public class AvatarUploadResultEvent {
    public String avatarKey;
    public ResponseInfo responseInfo;

    public AvatarUploadResultEvent(String avatarKey, ResponseInfo responseInfo) {
        this.avatarKey = avatarKey;
        this.responseInfo = responseInfo;
    }
}
