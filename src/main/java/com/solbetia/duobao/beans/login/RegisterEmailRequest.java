package com.solbetia.duobao.beans.login;

import com.solbetia.duobao.beans.Jsonable;
import com.solbetia.duobao.beans.user.BindCodeRequest;

/**
 * 邮箱注册
 */
public class RegisterEmailRequest extends Jsonable {

    public String email;
    public String password;
    public String nickname;
    public String captcha;
    public String from;
    public String unique_id;
    public String channel;
    public BindCodeRequest binding_param;
}
