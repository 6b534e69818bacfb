package com.solbetia.duobao.beans.login;

import com.solbetia.duobao.beans.BaseResponse;

/**
 * 登录/注册结果
 */
public class LoginResponse extends BaseResponse {

    public int user_id;
    public String token;
    public String refresh_token;
    public int expire;
    /**
     * 1 for a new user, who is led to the fresh-user page.
     */
    public int fresh;
    public boolean need_captcha;
}
