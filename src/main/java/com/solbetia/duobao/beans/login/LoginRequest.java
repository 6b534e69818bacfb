package com.solbetia.duobao.beans.login;

import com.solbetia.duobao.beans.Jsonable;
import com.solbetia.duobao.beans.user.BindCodeRequest;

/**
 * 手机/邮箱登录: password holds the password or the SMS code.
 */
public class LoginRequest extends Jsonable {

    public String mobile_number;
    public String email;
    public String password;
    public String captcha;
    public String from;
    public String unique_id;
    public String channel;
    public BindCodeRequest binding_param;
}
