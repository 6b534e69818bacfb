package com.solbetia.duobao.beans.pushmsg;

import com.solbetia.duobao.beans.Jsonable;

/**
 * A push message of type "action_open": its body carries the link to open.
 */
public class ActionOpen extends Jsonable {

    public Body body;

    public static class Body extends Jsonable {
        public String url;
    }
}
