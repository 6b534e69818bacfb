package com.solbetia.duobao.beans.login;

import com.solbetia.duobao.beans.Jsonable;
import com.solbetia.duobao.beans.user.BindCodeRequest;

/**
 * 第三方登录: key is what the platform handed back for the account.
 */
public class ThirdLoginRequest extends Jsonable {

    public int type;
    public String key;
    public String from;
    public String unique_id;
    public String channel;
    public BindCodeRequest binding_param;
}
