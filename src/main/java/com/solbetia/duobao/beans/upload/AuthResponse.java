/*
 * Returns a ret status together with the token and key for one file.
 */
package com.solbetia.duobao.beans.upload;

import com.solbetia.duobao.beans.Jsonable;

/**
 * 分享晒单单个图片授权响应
 */
public class AuthResponse extends Jsonable {

    public int ret;
    public String token;
    public String key;

}
