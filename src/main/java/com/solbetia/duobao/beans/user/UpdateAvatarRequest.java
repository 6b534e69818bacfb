/*
 * Carries the file name of the avatar to set.
 */
package com.solbetia.duobao.beans.user;

import com.solbetia.duobao.beans.Jsonable;

public class UpdateAvatarRequest extends Jsonable{
    public String avatar_filename;
}
