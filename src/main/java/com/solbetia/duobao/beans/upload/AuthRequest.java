/*
 * Names one file and its type for an authorization request.
 */
package com.solbetia.duobao.beans.upload;

import com.solbetia.duobao.beans.Jsonable;

/**
 * 分享晒单单个图片授权请求
 */
public class AuthRequest extends Jsonable {

    public String filename;
    public String filetype;

}
