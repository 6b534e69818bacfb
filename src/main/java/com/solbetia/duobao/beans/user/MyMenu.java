package com.solbetia.duobao.beans.user;

import com.solbetia.duobao.beans.Jsonable;

import java.util.ArrayList;

public class MyMenu extends Jsonable {

    public int code;
    /**
     * Starts empty, so reading it is safe before data arrives.
     */
    public ArrayList<Data> data = new ArrayList<Data>();

    /**
     * Static, so the user tab can build its local entries without a MyMenu.
     */
    public static class Data extends Jsonable {
        public int index;
        public String title;
        public String key;
        public String link;
        public boolean need_login;
        public boolean dot;
        public int res_local_icon;
        public String icon;
        public int td_action_id;
    }
}
