/*
 * Carries the old password alongside the new one.
 */
package com.solbetia.duobao.beans.user;

import com.solbetia.duobao.beans.Jsonable;

/**
 * 修改用户密码
 */
public class UpdatePasswordRequest extends Jsonable {

    public String password_old;
    public String password;

}
