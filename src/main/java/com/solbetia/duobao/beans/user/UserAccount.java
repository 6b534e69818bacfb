/*
 * Holds a token, an avatar string and the numeric user id.
 */
package com.solbetia.duobao.beans.user;

import com.solbetia.duobao.beans.Jsonable;

public class UserAccount extends Jsonable {

    public String token;
    public String avatar;
    public int userid;
}
