package com.solbetia.duobao.beans.login;

import com.solbetia.duobao.beans.Jsonable;

/**
 * 发送/校验邮箱验证码: code is left out when asking for one.
 */
public class EmailValidateRequest extends Jsonable {

    public String email;
    public int type;
    public String code;
}
