/*
 * Carries mobile_number, email, code and password together in one body.
 */
package com.solbetia.duobao.beans.user;

import com.solbetia.duobao.beans.Jsonable;

/**
 * 重置密码
 */
public class ResetPasswordRequest extends Jsonable{

    public String mobile_number;
    public String email;
    public String code;
    public String password;

}
