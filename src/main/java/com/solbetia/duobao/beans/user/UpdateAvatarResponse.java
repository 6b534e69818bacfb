/*
 * Returns a ret status, a message and the resulting avatar string.
 */
package com.solbetia.duobao.beans.user;

import com.solbetia.duobao.beans.Jsonable;

public class UpdateAvatarResponse extends Jsonable {
    public int ret;
    public String msg;
    public String avatar;
}
