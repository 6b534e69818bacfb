/*
 * Holds ret, msg and a list of AuthResponse in data, which starts empty rather than null.
 */
package com.solbetia.duobao.beans.upload;

import com.solbetia.duobao.beans.Jsonable;

import java.util.ArrayList;

/**
 * 分享晒单多个图片授权响应
 */
public class AuthListResponse extends Jsonable {

    public int ret;
    public String msg;
    public ArrayList<AuthResponse> data = new ArrayList<AuthResponse>();

}
