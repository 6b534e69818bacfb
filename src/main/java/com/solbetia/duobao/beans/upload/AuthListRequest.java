/*
 * Groups several AuthRequest file entries with the goods id and period they belong to.
 */
package com.solbetia.duobao.beans.upload;

import com.solbetia.duobao.beans.Jsonable;

import java.util.ArrayList;

public class AuthListRequest extends Jsonable {

    public int goods_id;
    public int goods_period;
    public ArrayList<AuthRequest> file = new ArrayList<AuthRequest>();

}
