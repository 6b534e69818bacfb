/*
 * Single-field body that holds the nickname to set.
 */
package com.solbetia.duobao.beans.user;

import com.solbetia.duobao.beans.Jsonable;

/**
 * 修改昵称
 */
public class NickNameRequest extends Jsonable {

    public String nickname;

}
