package com.solbetia.duobao.beans.login;

import com.solbetia.duobao.beans.Jsonable;
import com.solbetia.duobao.beans.user.BindCodeRequest;

/**
 * 手机注册
 */
public class RegisterRequest extends Jsonable {

    public String mobile_number;
    public String code;
    public String password;
    public int gender;
    public String from;
    public String unique_id;
    public String channel;
    public BindCodeRequest binding_param;
}
