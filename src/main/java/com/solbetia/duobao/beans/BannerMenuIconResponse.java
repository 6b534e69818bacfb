/*
 * Gson-mapped reply with a code and a list of menu icon entries, each carrying a position, an
 * image, a title, a link, a login flag and a key.
 */
package com.solbetia.duobao.beans;

import java.util.ArrayList;

public class BannerMenuIconResponse extends Jsonable {

    public int code;
    public ArrayList<Data> data = new ArrayList<>();

    public static class Data extends Jsonable{

        public int pos;
        public String icon;
        /**
         * Gson runs field initialisers through the implicit no-arg constructor, so the empty title
         * stays when the JSON has no title key.
         */
        public String title = "";
        public String link;
        public boolean need_login;
        public String key;

    }
}
