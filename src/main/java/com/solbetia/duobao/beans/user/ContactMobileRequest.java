/*
 * Carries a mobile number and the code sent along with it.
 */
package com.solbetia.duobao.beans.user;

import com.solbetia.duobao.beans.Jsonable;

/**
 * 手机无密码登录
 */
public class ContactMobileRequest extends Jsonable {

    public String mobile_number;
    public String code;

}
