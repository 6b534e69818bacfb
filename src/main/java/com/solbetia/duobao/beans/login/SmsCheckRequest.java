package com.solbetia.duobao.beans.login;

import com.solbetia.duobao.beans.Jsonable;

/**
 * 校验短信验证码
 */
public class SmsCheckRequest extends Jsonable {

    public String mobile_number;
    public String code;
    public int type;
}
