package com.solbetia.duobao.beans.login;

import com.solbetia.duobao.beans.Jsonable;

/**
 * 发送短信验证码: type tells what the code is for (SmsHttpHandler.TYPE_*).
 */
public class SmsRequest extends Jsonable {

    public String mobile_number;
    public int type;
}
